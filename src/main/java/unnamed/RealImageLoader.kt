/*
 * Runs image requests on Coil's loader while returning this app's own request and result types.
 * execute suspends until one load ends; enqueue starts it in the loader's scope and wraps the job.
 * Caches and call factory stay lazy and reach Coil only as providers, and each load gets a new
 * listener for its start and outcome.
 */
package unnamed

import android.content.Context
import coil.disk.DiskCache
import coil.memory.MemoryCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.Call

/**
 * The [ImageLoader2] built by [ImageLoader2.Builder]: loads go through Coil's loader, sharing
 * this loader's memory cache, disk cache and call factory, and every load is reported to a
 * listener from [eventListenerFactory].
 */
class RealImageLoader(
    context: Context,
    override val defaults: DefaultRequests,
    val memoryCacheLazy: Lazy<MemoryCache>,
    val diskCacheLazy: Lazy<DiskCache>,
    val callFactoryLazy: Lazy<Call.Factory>,
    val eventListenerFactory: EventListener.RequestListenerFactory,
    val componentRegistry: ComponentRegistry,
    val options: ImageOptions,
    val logger: Logger?
) : ImageLoader2 {
    val application: Context = context.applicationContext

    override val memoryCache: MemoryCache? get() = memoryCacheLazy.value
    override val components: ComponentRegistry get() = componentRegistry

    /**
     * SupervisorJob keeps one failed load from cancelling the rest.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Built on first load; the lambdas read each lazy only when Coil asks.
     */
    private val coilLoader by lazy {
        coil.ImageLoader.Builder(application)
            .memoryCache { memoryCacheLazy.value }
            .diskCache { diskCacheLazy.value }
            .callFactory { callFactoryLazy.value }
            .build()
    }

    override fun enqueue(request: ImageRequest): Disposable<*> = JobHolder(scope.async { execute(request) })

    override suspend fun execute(request: ImageRequest): ImageResult {
        val listener = eventListenerFactory.create(request)
        listener.onStart(request)
        // An ImageRequestBuilder's data is loaded; any other request is handed over as the data
        // itself.
        val coilRequest = coil.request.ImageRequest.Builder(application).data((request as? ImageRequestBuilder)?.data ?: request).build()
        // DataSource.valueOf matches Coil's source by constant name and throws if no constant has
        // that name.
        return when (val result = coilLoader.execute(coilRequest)) {
            is coil.request.SuccessResult ->
                SuccessResult(result.drawable, request, DataSource.valueOf(result.dataSource.name))
                    .also { listener.onSuccess(request, it) }
            is coil.request.ErrorResult ->
                ErrorResult(result.drawable, request, result.throwable)
                    .also { listener.onError(request, it) }
        }
    }
}
