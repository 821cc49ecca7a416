package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.domain.model.Company
import com.syvolix.client.domain.model.serializer.Serializer
import com.syvolix.client.presentation.ui.search.SearchActivity

/** Opens the search in the company [client]; the company travels as its serializer string. */
class SearchArgs(val client: Company) : Destination {

    override fun toIntent(context: Context): Intent =
        Intent(context, SearchActivity::class.java).putExtras(Pair("EXTRA_COMPANY", Serializer.stringify(client)))

    companion object {
        fun fromIntent(intent: Intent) =
            SearchArgs(Serializer.parse(intent.getStringExtra("EXTRA_COMPANY").orEmptyObject(), Company::class.java))
    }
}
