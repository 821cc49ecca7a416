package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.presentation.ui.settings.contactinfo.BusinessContactInfoActivity

/** Opens the business invoice data screen (it takes no arguments). */
object BusinessContactInfoNavigation : Destination {
    override fun intent(context: Context): Intent = Intent(context, BusinessContactInfoActivity::class.java)
}
