package unnamed

import com.syvolix.client.domain.model.Companies

/**
 * Loads the companies serving a postal code (GET v8/user/companies) off the UI thread. [execute]'s
 * callbacks run on the UI thread: onSuccess or onError, then onCompleted.
 */
class GetCompaniesUseCase(
    private val executor: TaskExecutor,
    private val api: ShopService,
    private val uiThread: UiThread
) : BackgroundTask {

    private lateinit var postalCode: String
    private lateinit var onSuccess: (Companies) -> Unit
    private lateinit var onError: (Throwable) -> Unit
    private lateinit var onCompleted: () -> Unit

    fun execute(
        postalCode: String,
        onSuccess: (Companies) -> Unit,
        onError: (Throwable) -> Unit,
        onCompleted: () -> Unit = {}
    ) {
        this.postalCode = postalCode
        this.onSuccess = onSuccess
        this.onError = onError
        this.onCompleted = onCompleted
        executor.execute(clone() as BackgroundTask)
    }

    override fun run() {
        try {
            val companies = api.getCompanies(postalCode)
            uiThread.post { onSuccess(companies); onCompleted() }
        } catch (e: ApiException) {
            uiThread.post { onError(e); onCompleted() }
        }
    }

    public override fun clone(): Any = super.clone()
}
