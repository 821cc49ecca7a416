/*
 * Maps the primary display's density to an Android resource density qualifier name. It computes
 * the name once from DisplayMetrics and caches it in a shared field for later calls.
 */
package unnamed

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * Screen density detection helper.
 */
internal object ScreenDensity {

    /** Cached qualifier. */
    @JvmField
    internal var qualifier: String? = null

    /**
     * Return the density qualifier of the device screen.
     */
    fun resolveQualifier(context: Context): String {
        if (qualifier == null) {
            qualifier = getDisplayMetrics(context).run {
                // Densities above 4.0 give an empty string, which is cached like any other result.
                when {
                    // Each bound is inclusive, so 1.5 yields "hdpi" and 2.625 yields "xxhdpi".
                    density <= 0.75f -> "ldpi"
                    density <= 1.0f -> "mdpi"
                    density <= 1.5f -> "hdpi"
                    density <= 2.0f -> "xhdpi"
                    density <= 3.0f -> "xxhdpi"
                    density <= 4.0f -> "xxxhdpi"
                    else -> ""
                }
            }
        }
        return qualifier ?: ""
    }

    /**
     * Get the [DisplayMetrics] for the primary screen.
     */
    @Suppress("DEPRECATION")
    fun getDisplayMetrics(context: Context): DisplayMetrics =
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.run {
            DisplayMetrics().apply {
                getMetrics(this)
            }
        }
}
