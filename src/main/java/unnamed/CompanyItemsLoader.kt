/*
 * Runs an item search for one company off the calling thread and reports the results through
 * callbacks posted to uiThread. load stores the company, text, page and callbacks in fields, then
 * gives a clone of this task to the executor, which later calls run on it. run uses the Algolia
 * search when an index exists for the company id and the repository search otherwise. It then
 * posts the finish callback after the chosen search call returns.
 */
package unnamed

import com.syvolix.client.domain.model.Banner
import com.syvolix.client.domain.model.Company
import com.syvolix.client.domain.model.Item

/**
 * Loads list of items from api or search index for current [Company] in a background and
 * triggers respective callbacks to the UI thread or just fails if error occurs.
 */
class CompanyItemsLoader(
    private val executor: TaskExecutor,
    private val repository: ShopRepository,
    private val algolia: AlgoliaDatasource,
    private val preferences: AppPreferences,
    private val uiThread: UiThread
) : BackgroundTask {

    private var page: Int = 0
    private var company: Company = Company()
    private lateinit var text: String

    /**
     * Handles response with loaded items
     */
    private lateinit var onSuccess: (items: List<Item>, banners: List<Banner>) -> Unit

    /**
     * Handles loading error
     */
    private lateinit var onError: (t: Throwable) -> Unit

    /**
     * Handles loading finish
     */
    private lateinit var onFinish: () -> Unit

    /**
     * Options for execution
     */
    fun load(
        company: Company,
        text: String,
        page: Int,
        onSuccess: (items: List<Item>, banners: List<Banner>) -> Unit = { _, _ -> },
        onError: (t: Throwable) -> Unit = { cause -> ErrorLogger.log(cause) },
        onFinish: () -> Unit = {}
    ) {
        this.company = company
        this.text = text
        this.page = page
        this.onSuccess = onSuccess
        this.onError = onError
        this.onFinish = onFinish

        // The executor receives the clone, not this instance, so every field must be set before
        // this line.
        @Suppress("UNCHECKED_CAST")
        executor.execute(this.clone() as BackgroundTask)
    }

    override fun run() {
        val companyId = company.id

        // A company whose id is a key in productsIndices goes to Algolia with the page and config;
        // any other company falls back to the repository search, which takes no page.
        if (algolia.productsIndices.containsKey(companyId)) {
            algolia.search(company, text, page, preferences.config) { items, banners ->
                notifySuccess(items, banners)
            }
        } else {
            try {
                val response = repository.search(company.id, text)
                notifySuccess(response, listOf())
            } catch (error: ApiException) {
                notifyError(error)
            }
        }

        notifyFinish()
    }

    override fun clone(): Any {
        return super.clone()
    }

    private fun notifySuccess(items: List<Item>, banners: List<Banner>) {
        uiThread.post { onSuccess(items, banners) }
    }

    private fun notifyError(errorResponse: Throwable) {
        uiThread.post { onError(errorResponse) }
    }

    private fun notifyFinish() {
        uiThread.post { onFinish() }
    }
}
