package unnamed

import android.content.Context

/**
 * What the steps of one image load share: the context they resolve resources and files with.
 */
class ImageOptions(val context: Context)
