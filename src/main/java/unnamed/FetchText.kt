/*
 * Fetches the support phone number when run and posts it, or a caught ApiException, to onSuccess
 * or onError on the UI thread. Both callbacks are lateinit and must be assigned before the task
 * runs.
 */
package unnamed

class FetchText(
    val executor: TaskExecutor,
    val repository: UserRepository2,
    val uiThread: UiThread
) : BackgroundTask, Cloneable {

  lateinit var onSuccess: (text: String) -> Unit
  lateinit var onError: (error: Throwable) -> Unit

  override fun run() {
    try {
      deliverSuccess(repository.getSupportPhone())
    } catch (exception: ApiException) {
      deliverError(exception)
    }
  }

  @Throws(CloneNotSupportedException::class)
  public override fun clone() = super<BackgroundTask>.clone()

  fun deliverError(error: Throwable) {
    uiThread.post {
      onError(error)
    }
  }

  fun deliverSuccess(text: String) {
    uiThread.post {
      onSuccess(text)
    }
  }
}
