package unnamed

import com.syvolix.client.domain.model.Company
import com.syvolix.client.domain.model.SearchSuggestion

/**
 * Loads the search suggestions for a text: from the search index when the company is searched there (it has a
 * products index), else from the API (GET v7/company/search/suggestions). Results are posted to the UI thread; an
 * API failure goes to onError.
 */
class SearchSuggestionsTask(
    private val executor: TaskExecutor,
    private val repository: ShopRepository,
    private val algolia: AlgoliaDatasource,
    private val uiThread: UiThread
) : BackgroundTask {

    private var company: Company = Company()
    private lateinit var text: String
    private lateinit var onSuccess: (List<SearchSuggestion>) -> Unit
    private lateinit var onError: (Throwable) -> Unit

    fun item(company: Company, text: String, onSuccess: (List<SearchSuggestion>) -> Unit, onError: (Throwable) -> Unit = { ErrorLogger.log(it) }) {
        this.company = company
        this.text = text
        this.onSuccess = onSuccess
        this.onError = onError
        executor.execute(clone() as Task)
    }

    override fun run() {
        if (algolia.productsIndices.containsKey(company.id)) {
            algolia.suggestions(company, text) { uiThread.post { onSuccess(it) } }
        } else try {
            val suggestions = repository.getSearchSuggestions(text)
            uiThread.post { onSuccess(suggestions) }
        } catch (e: ApiException) {
            uiThread.post { onError(e) }
        }
    }

    public override fun clone(): Any = super.clone()
}
