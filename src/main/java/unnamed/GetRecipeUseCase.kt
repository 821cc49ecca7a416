package unnamed

import com.syvolix.client.domain.model.GroupDetail

/**
 * Loads a recipe's detail with its products (GET v7/company/recipe/detail). Each run works on its own copy, and
 * both callbacks are posted to the UI thread.
 */
class GetRecipeUseCase(
    private val executor: TaskExecutor,
    private val repository: ShopRepository,
    private val uiThread: UiThread
) : BackgroundTask {

    private lateinit var uuid: String
    private lateinit var onSuccess: (GroupDetail) -> Unit
    private lateinit var onError: (Throwable) -> Unit

    fun execute(uuid: String, onSuccess: (GroupDetail) -> Unit, onError: (Throwable) -> Unit) {
        this.uuid = uuid
        this.onSuccess = onSuccess
        this.onError = onError
        executor.execute(clone() as Task)
    }

    override fun run() {
        try {
            val detail = repository.getRecipeDetail(uuid)
            uiThread.post { onSuccess(detail) }
        } catch (e: ApiException) {
            uiThread.post { onError(e) }
        }
    }

    public override fun clone(): Any = super.clone()
}
