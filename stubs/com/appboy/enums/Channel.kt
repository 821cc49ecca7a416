// Stand-in: Braze (Appboy) channel enum; com.appboy is not served at this package. The project only stores it.
package com.appboy.enums

/** The channel an action came from. */
enum class Channel { NEWS_FEED, CONTENT_CARD, IN_APP_MESSAGE, PUSH }
