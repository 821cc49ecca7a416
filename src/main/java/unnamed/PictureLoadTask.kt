/*
 * Loads one picture file in the background and reports the outcome on the UI thread. load stores
 * the file and the three callbacks on this instance, then hands a clone to the executor. The
 * executor calls run, which takes the first picture the repository fetches. It posts success, a
 * BeaconException error, and finally the finish callback.
 */
package unnamed

import com.syvolix.client.domain.model.IncidentPicture
import java.io.File

/**
 *  Async task for loading pictures
 */
class PictureLoadTask(
    private val executor: TaskExecutor,
    private val repository: PictureRepository,
    private val uiThread: UiThread
) : Task, Cloneable {

    /**
     * lateinit, so reading it in run before load has set it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var picture: File

    lateinit var onSuccess: (IncidentPicture) -> Unit

    lateinit var onError: (Throwable) -> Unit

    lateinit var onFinish: () -> Unit

    fun load(
        picture: File,
        onSuccess: (IncidentPicture) -> Unit,
        onError: (Throwable) -> Unit,
        onFinish: () -> Unit
    ) {

        this.picture = picture

        this.onSuccess = onSuccess

        this.onError = onError

        this.onFinish = onFinish

        // hand a copy of this task to the executor
        executor.execute(clone() as Task)
    }

    override fun run() {
        try {
            // Only BeaconException is routed to onError; any other exception leaves run after the
            // finally block has posted onFinish.
            repository.fetch(picture).first().also {
                notifySuccess(it)
            }
        } catch (error: BeaconException) {
            reportError(error)
        } finally {
            // In finally, so onFinish is posted after onSuccess or onError and even when run exits
            // with an exception.
            notifyFinish()
        }
    }

    public override fun clone(): Any = super<Task>.clone()

    /**
     *  Execute operation on main thread
     */
    fun reportError(error: Throwable) {
        uiThread.post {
            onError.invoke(error)
        }
    }

    /**
     *  Execute operation on main thread
     */
    fun notifyFinish() {
        uiThread.post {
            onFinish.invoke()
        }
    }

    /**
     *  Execute operation on main thread
     */
    fun notifySuccess(picture: IncidentPicture) {
        uiThread.post {
            onSuccess.invoke(picture)
        }
    }
}
