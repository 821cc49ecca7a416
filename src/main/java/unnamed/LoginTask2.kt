/*
 * Runs a login off the calling thread and posts the resulting user or error to the UI thread
 * through the matching callback.
 */
package unnamed

import com.syvolix.client.domain.model.User

class LoginTask2(
  private val executor: TaskExecutor,
  private val repository: UserRepository2,
  private val uiThread: UiThread,
) : Task {

  private lateinit var email: String
  private lateinit var password: String
  private lateinit var onSuccess: (User) -> Unit
  private lateinit var onError: (Throwable) -> Unit

  fun login(
    email: String,
    password: String,
    onSuccess: (User) -> Unit,
    onError: (Throwable) -> Unit,
  ) {

    this.email = email
    this.password = password
    this.onSuccess = onSuccess
    this.onError = onError
    // The fields are set before cloning, so the clone starts with this call's arguments.
    executor.execute(this.clone() as Task)
  }

  /**
   * run needs login to have set the lateinit fields first. Only BeaconException reaches onError;
   * any other throwable escapes on the executor's thread.
   */
  override fun run() {
    try {
      notifySuccess(repository.login(email, password))
    } catch (e: BeaconException) {
      notifyError(e)
    }
  }

  override fun clone(): Any {
    return super.clone()
  }

  private fun notifyError(throwable: Throwable) {
    uiThread.post {
      onError(throwable)
    }
  }

  private fun notifySuccess(user: User) {
    uiThread.post {
      onSuccess(user)
    }
  }
}
