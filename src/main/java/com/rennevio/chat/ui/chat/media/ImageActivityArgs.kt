/*
 * Carries the picture URL to ImageActivity. launch packs it into an intent extra, and from reads
 * it back under the same key, giving an empty string when the extra is absent.
 */
package com.rennevio.chat.ui.chat.media

import android.app.Activity
import android.content.Context
import android.content.Intent

private const val EXTRA_PICTURE = "EXTRA_PICTURE"

class ImageActivityArgs(val url: String = "") {

    /**
     * Builds an explicit intent that targets ImageActivity.
     */
    private fun args(context: Context): Intent {
        val intent = Intent(context, ImageActivity::class.java)
        intent.putExtra(EXTRA_PICTURE, url)
        return intent
    }

    fun launch(activity: Activity) {
        activity.startActivity(args(activity))
    }

    companion object {
        fun from(intent: Intent): ImageActivityArgs {
            return ImageActivityArgs(intent.getStringExtra(EXTRA_PICTURE) ?: "")
        }
    }
}
