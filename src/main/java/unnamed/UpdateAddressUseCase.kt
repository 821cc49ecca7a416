package unnamed

import com.syvolix.client.domain.model.Address

/**
 * Stores changes to one of the user's addresses; onSuccess gets the address as the server keeps it. Callbacks run
 * on [uiThread].
 */
class UpdateAddressUseCase(
    private val executor: TaskExecutor,
    private val repository: UserRepository2,
    private val uiThread: UiThread,
) : BackgroundTask {
    private lateinit var address: Address
    private lateinit var onSuccess: (Address) -> Unit
    private lateinit var onError: (Throwable) -> Unit

    fun execute(address: Address, onSuccess: (Address) -> Unit, onError: (Throwable) -> Unit) {
        this.address = address
        this.onSuccess = onSuccess
        this.onError = onError
        executor.execute(clone() as BackgroundTask)
    }

    override fun run() {
        try {
            val saved = repository.updateAddress(address)
            uiThread.post { onSuccess(saved) }
        } catch (error: ApiException) {
            uiThread.post { onError(error) }
        }
    }

    public override fun clone(): Any = super.clone()
}
