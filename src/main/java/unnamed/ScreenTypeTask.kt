/*
 * Runs a screen action through the repository on an executor and posts the success callback to the
 * UI thread. execute stores the parameters on this object, then passes a clone to the executor. A
 * BeaconException is reported rather than rethrown.
 */
package unnamed

import com.syvolix.client.domain.model.Action

class ScreenTypeTask(
    private val executor: TaskExecutor,
    private val repository: UserRepository2,
    private val uiThread: UiThread
) : BackgroundTask, Cloneable {

    private var screenType: Action.ScreenType = Action.ScreenType.DEFAULT
    private var screenId: Int = -1
    private lateinit var onSuccess: () -> Unit

    fun execute(
        type: Action.ScreenType,
        screenId: Int,
        onSuccess: () -> Unit = {}
    ) {
        this.screenType = type
        this.screenId = screenId
        this.onSuccess = onSuccess
        // Each run works on its own copy of the current parameters
        executor.execute(clone() as BackgroundTask)
    }

    /**
     * onSuccess is posted only after performAction returns without throwing.
     */
    override fun run() {
        try {
            repository.performAction(screenType, screenId)
            notifySuccess()
        } catch (e: BeaconException) {
            ErrorReporter2.report(e)
        }
    }

    public override fun clone(): Any {
        return super<BackgroundTask>.clone()
    }

    private fun notifySuccess() {
        uiThread.post {
            onSuccess()
        }
    }

}
