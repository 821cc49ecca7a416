package com.rennevio.chat

/**This exception is thrown when an operation requires the use of
 * a not yet initialized chat provider.*/
object NotInitializedException : Throwable()
