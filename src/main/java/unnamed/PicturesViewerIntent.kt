/*
 * Describes navigation to the detail pictures viewer. It packs the item type, the picture strings
 * and the selected index into intent extras, and can rebuild itself from them.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.domain.model.Item
import com.syvolix.client.presentation.ui.detail.viewer.DetailPicturesViewerActivity

class PicturesViewerIntent(val itemType: Item.ItemType,
                           val pictures: List<String>,
                           val currentSelected: Int) : Destination {
    override fun createIntent(context: Context): Intent {
        // The list is copied into an ArrayList, which matches how fromIntent reads it back with
        // getStringArrayListExtra.
        return Intent(context, DetailPicturesViewerActivity::class.java).putExtras(
                "EXTRA_TYPE" to itemType.value,
                "EXTRA_PICTURES" to ArrayList(pictures),
                "EXTRA_CURRENT_SELECTED" to currentSelected
        )
    }

    companion object {
        /**
         * Missing extras fall back to an empty type string, an empty picture list and index 0.
         */
        fun fromIntent(intent: Intent) = PicturesViewerIntent(
                Item.ItemType.safeOf(intent.getStringExtra("EXTRA_TYPE") ?: ""),
                intent.getStringArrayListExtra("EXTRA_PICTURES")
                        ?: emptyList(),
                intent.getIntExtra("EXTRA_CURRENT_SELECTED", 0))
    }
}
