/*
 * Updates the user's name, phone and email on an executor and delivers the result on the UI
 * thread: the returned user to onSuccess, an ApiException to onError.
 */
package unnamed

import com.syvolix.client.domain.model.User

class ProfileUpdateTask(
    private val executor: TaskExecutor,
    private val repository: UserRepository,
    private val uiThread: UiThread,
) : BackgroundTask {

    private lateinit var name: String
    private lateinit var phone: String
    private lateinit var email: String
    private lateinit var onSuccess: (User) -> Unit
    private lateinit var onError: (Throwable) -> Unit

    fun submit(name: String, phone: String, email: String, onSuccess: (User) -> Unit, onError: (Throwable) -> Unit) {
        this.name = name
        this.phone = phone
        this.email = email
        this.onSuccess = onSuccess
        this.onError = onError
        // Running a field-by-field clone lets a later submit overwrite these fields without
        // changing the values an already queued run uses.
        executor.execute(clone() as BackgroundTask)
    }

    override fun run() {
        try {
            val user = repository.updateUser(name = name, phone = phone, email = email)
            notifySuccess(user)
        } catch (exception: ApiException) {
            notifyError(exception)
        }
    }

    private fun notifySuccess(user: User) {
        uiThread.post { onSuccess(user) }
    }

    private fun notifyError(error: Throwable) {
        uiThread.post { onError(error) }
    }

    public override fun clone(): Any {
        return super.clone()
    }

}
