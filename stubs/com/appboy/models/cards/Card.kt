// Stand-in: Braze (Appboy) content card model; com.appboy is not served at this package. The project only passes
// cards to its listener and image-loader interfaces.
package com.appboy.models.cards

/** A content card. */
open class Card
