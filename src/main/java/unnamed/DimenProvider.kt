package unnamed

import android.content.Context
import com.syvolix.client.R

/**
 * Sizes the feed reads from the app's resources.
 */
class DimenProvider(private val context: Context) {
    /** How many product cells a featured category shows on the feed (whole rows of the grid). */
    fun getPreferredCellSize(): Int = context.resources.getInteger(R.integer.nb_of_featured_items)
}
