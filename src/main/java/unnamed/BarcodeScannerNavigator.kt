package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.presentation.ui.search.SearchActivity

/** The barcode scanner: the product search, where a product's code is looked up. */
object BarcodeScannerNavigator : Destination {
    override fun intent(context: Context) = Intent(context, SearchActivity::class.java)
}
