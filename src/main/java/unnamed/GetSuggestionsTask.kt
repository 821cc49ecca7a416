package unnamed

import com.syvolix.client.domain.model.SuggestionsInfo

/**
 * Loads the products suggested for a company's cart and the user's last cart there (GET
 * v7/company/products/suggestions). Each run works on its own copy; both callbacks are posted to
 * the UI thread, and a failure goes to [ErrorReporter] unless the caller handles it.
 */
class GetSuggestionsTask(
    private val executor: TaskExecutor,
    private val repository: ShopRepository,
    private val uiThread: UiThread
) : BackgroundTask {

    private var companyId = -1
    private lateinit var success: (SuggestionsInfo) -> Unit
    private lateinit var error: (Throwable) -> Unit

    fun execute(companyId: Int, success: (SuggestionsInfo) -> Unit, error: (Throwable) -> Unit = { ErrorReporter.report(it) }) {
        this.companyId = companyId
        this.success = success
        this.error = error
        executor.execute(clone() as Task)
    }

    /** [execute] as the order detail calls it: [onComplete] follows either way, a failure goes to [ErrorReporter]. */
    fun load(companyId: Int, onSuccess: (SuggestionsInfo) -> Unit, onComplete: () -> Unit) =
        execute(companyId, { onSuccess(it); onComplete() }, { ErrorReporter.report(it); onComplete() })

    override fun run() {
        try {
            val suggestions = repository.getSuggestions(companyId)
            uiThread.post { success(suggestions) }
        } catch (e: ApiException) {
            uiThread.post { error(e) }
        }
    }

    public override fun clone(): Any = super.clone()
}
