package unnamed

import com.syvolix.client.domain.model.Companies

/**
 * Sets the user's postal code on the backend (POST v8/user/postalcode) off the UI thread. [execute]'s
 * callbacks run on the UI thread: onSuccess with the companies serving the code and its city, or
 * onError; onFinish after either. A code no company serves fails with a [ValidationException]
 * carrying the backend's message.
 */
class SetPostalCodeUseCase(
    private val executor: TaskExecutor,
    private val api: ShopService,
    private val uiThread: UiThread
) : BackgroundTask {

    private lateinit var postalCode: String
    private lateinit var onSuccess: (Companies) -> Unit
    private lateinit var onError: (Throwable) -> Unit
    private lateinit var onFinish: () -> Unit

    fun execute(
        postalCode: String,
        onSuccess: (Companies) -> Unit,
        onError: (Throwable) -> Unit,
        onFinish: () -> Unit = {}
    ) {
        this.postalCode = postalCode
        this.onSuccess = onSuccess
        this.onError = onError
        this.onFinish = onFinish
        executor.execute(clone() as BackgroundTask)
    }

    override fun run() {
        try {
            val companies = api.setPostalCode(postalCode)
            if (!companies.isValid) throw ValidationException(companies.city)
            uiThread.post { onSuccess(companies); onFinish() }
        } catch (e: ApiException) {
            fail(e)
        } catch (e: ValidationException) {
            fail(e)
        }
    }

    private fun fail(error: Throwable) = uiThread.post { onError(error); onFinish() }

    public override fun clone(): Any = super.clone()
}
