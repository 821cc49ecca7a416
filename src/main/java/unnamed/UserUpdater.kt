/*
 * Creates a user through the repository on a background executor and delivers the result or a
 * BeaconException to callbacks through uiThread. update stores its arguments in fields, then hands
 * the executor a clone of this object as the task to run.
 */
package unnamed

import com.syvolix.client.domain.model.User

class UserUpdater(private val executor: TaskExecutor, private val repository: UserRepository, private val uiThread: UiThread) : Task, Cloneable {
    private lateinit var name: String
    private lateinit var phone: String
    private lateinit var email: String
    private var subscribed: Boolean = false
    private lateinit var onSuccess: (User) -> Unit
    private lateinit var onError: (Throwable) -> Unit

    fun update(name: String, phone: String, email: String, subscribed: Boolean, onSuccess: (User) -> Unit, onError: (Throwable) -> Unit) {
        this.name = name
        this.phone = phone
        this.email = email
        this.subscribed = subscribed
        this.onSuccess = onSuccess
        this.onError = onError
        // Queuing a clone rather than this instance means a later update, which overwrites these
        // fields, leaves the queued task's values alone, provided clone copies the fields.
        executor.execute(this.clone() as Task)
    }

    /**
     * Only BeaconException reaches onError; any other exception from createUser escapes run into
     * the executor.
     */
    override fun run() {
        try {
            val user = repository.createUser(name, phone, email, subscribed)

            notifySuccess(user)
        } catch (exception: BeaconException) {
            notifyError(exception)
        }
    }

    public override fun clone(): Any {
        return super<Task>.clone()
    }

    /**
     * Both notifications pass the callback to uiThread.post instead of invoking it directly on the
     * executor's thread.
     */
    fun notifyError(throwable: Throwable) {
        uiThread.post {
            onError.invoke(throwable)
        }
    }

    fun notifySuccess(user: User) {
        uiThread.post {
            onSuccess.invoke(user)
        }
    }
}
