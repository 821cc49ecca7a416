/*
 * Runs a product lookup on the executor and delivers the result on the UI thread. load saves its
 * arguments and callbacks in fields and queues a clone, so the queued copy keeps that call's
 * values even if load is called again on this object. run fetches from the repository and posts
 * either the product or a BeaconException to the saved callbacks.
 */
package unnamed

import com.syvolix.client.domain.model.Product

class ProductFetchTask(private val executor: TaskExecutor, private val repository: ShopRepository, private val uiThread: UiThread) : Task {
    private var page = -1
    private var pageSize = -1
    private lateinit var productUuid: String
    private var refresh = false

    private lateinit var onSuccess: (Product) -> Unit
    private lateinit var onError: (Throwable) -> Unit

    fun load(page: Int, pageSize: Int, productUuid: String, refresh: Boolean, onSuccess: (Product) -> Unit, onError: (Throwable) -> Unit) {
        this.page = page
        this.pageSize = pageSize
        this.productUuid = productUuid
        this.refresh = refresh
        this.onSuccess = onSuccess
        this.onError = onError

        executor.execute(clone() as Task)
    }

    public override fun clone(): Any = super.clone()

    override fun run() {
        try {
            notifySuccess(repository.fetchProduct(page, pageSize, productUuid, refresh))
        } catch (ex: BeaconException) {
            notifyError(ex)
        }
    }

    fun notifySuccess(product: Product) {
        uiThread.post {
            onSuccess.invoke(product)
        }
    }

    fun notifyError(throwable: Throwable) {
        uiThread.post {
            onError.invoke(throwable)
        }
    }
}
