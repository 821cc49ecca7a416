// Stand-in for the Adyen 3-D Secure 2 SDK's exceptions (not served).
package com.adyen.threeds2.exception

class SDKAlreadyInitializedException : RuntimeException()
class SDKNotInitializedException : RuntimeException()
