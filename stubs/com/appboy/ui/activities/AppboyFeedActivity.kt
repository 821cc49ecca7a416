// Stand-in: Braze (Appboy) news-feed screen; com.appboy is not served at this package. The project only starts it
// with an Intent, so it is a plain empty Activity.
package com.appboy.ui.activities

import android.app.Activity

/** The news-feed screen. */
open class AppboyFeedActivity : Activity()
