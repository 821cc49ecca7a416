package unnamed

import com.syvolix.client.domain.model.CategoryTree

/**
 * Loads a company's category tree (GET v7/company/categories). Each run works on its own copy, and
 * both callbacks are posted to the UI thread.
 */
class GetCategoriesUseCase(
    private val executor: TaskExecutor,
    private val repository: ShopRepository,
    private val uiThread: UiThread
) : BackgroundTask {

    private var companyId = -1
    private lateinit var onSuccess: (List<CategoryTree>) -> Unit
    private lateinit var onError: (Throwable) -> Unit

    fun execute(companyId: Int, onSuccess: (List<CategoryTree>) -> Unit, onError: (Throwable) -> Unit = { ErrorReporter.report(it) }) {
        this.companyId = companyId
        this.onSuccess = onSuccess
        this.onError = onError
        executor.execute(clone() as Task)
    }

    override fun run() {
        try {
            val categories = repository.getCategories(companyId).filterNotNull()
            uiThread.post { onSuccess(categories) }
        } catch (e: ApiException) {
            uiThread.post { onError(e) }
        }
    }

    public override fun clone(): Any = super.clone()
}
