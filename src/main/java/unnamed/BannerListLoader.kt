package unnamed

import com.syvolix.client.domain.model.Banner
import com.syvolix.client.domain.model.CategoryType

/**
 * Each load() hands the executor a shallow clone, so a queued task keeps the company, category, type and
 * callbacks it was started with, even if load() is called again.
 */
class BannerListLoader(
    private val executor: TaskExecutor,
    private val repository: ShopRepository,
    private val uiThread: UiThread
): BackgroundTask {

    private lateinit var onSuccess: (List<Banner>) -> Unit
    private lateinit var onError: (Throwable) -> Unit

    private var companyId = -1
    private var categoryId = -1
    private var categoryType: CategoryType = CategoryType.DEFAULT

    fun load(
        companyId: Int,
        categoryId: Int,
        categoryType: CategoryType,
        onSuccess: (List<Banner>) -> Unit = { /*Nothing*/ },
        onError: (Throwable) -> Unit = { cause -> ErrorLogger.log(cause) }
    ) {
        this.companyId = companyId
        this.categoryId = categoryId
        this.categoryType = categoryType
        this.onSuccess = onSuccess
        this.onError = onError
        // The fields must be set before cloning, because the clone copies their values at this
        // moment.
        executor.execute(
            clone() as Task
        )
    }

    override fun run() {
        // Only ApiException goes to onError; any other exception is thrown on the executor thread.
        // Invalid banners are dropped, so the list can be shorter than the server's.
        try {
            deliver(
                repository.getBanners(
                    companyId = companyId,
                    categoryId = categoryId,
                    categoryType = categoryType
                ).filter { banner ->
                    banner.isValid()
                }
            )
        } catch (e: ApiException) {
            fail(e)
        }
    }

    public override fun clone(): Any = super.clone()

    private fun fail(it: Throwable) {
        uiThread.post {
            onError(it)
        }
    }

    /**
     * Callbacks always run on the UI thread, never on the worker.
     */
    private fun deliver(it: List<Banner>) {
        uiThread.post {
            onSuccess(it)
        }
    }

}
