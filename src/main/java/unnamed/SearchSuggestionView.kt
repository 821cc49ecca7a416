package unnamed

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.syvolix.client.domain.model.SearchSuggestion

/** One row of the search suggestions: the suggested text. */
class SearchSuggestionView(context: Context) : AppCompatTextView(context) {

    init {
        setPaddingAll(dimen(R.dimen.spacing) * 2)
    }

    fun setup(suggestion: SearchSuggestion) {
        text = suggestion.text
    }
}
