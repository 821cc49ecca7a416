package unnamed

import android.content.Intent

/** The single picture the picture viewer shows; a missing extra reads as an empty url (the viewer then closes). */
class PictureViewerIntent(val url: String) {

    companion object {
        fun fromIntent(intent: Intent) = PictureViewerIntent(intent.getStringExtra("EXTRA_URL").orEmpty())
    }
}
