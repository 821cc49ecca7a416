/*
 * Loads experiments from the repository on the executor and posts the result, or a caught
 * ApiException, to callbacks on the UI thread. execute stores both callbacks first and then
 * submits a clone of this task, so the callbacks are already set when the submitted task runs.
 */
package unnamed

import com.syvolix.client.domain.model.Experiments

class FetchExperiments(
    val executor: TaskExecutor,
    val repository: UserRepository2,
    val uiThread: UiThread,
) : BackgroundTask {

  lateinit var onSuccess: (Experiments) -> Unit
  lateinit var onError: (Throwable) -> Unit

  fun execute(
      onSuccess: (Experiments) -> Unit = DefaultOnSuccess,
      onError: (Throwable) -> Unit = DefaultOnError
  ) {
    this.onSuccess = onSuccess
    this.onError = onError
    executor.execute(clone() as BackgroundTask)
  }

  override fun run() {
    // Only ApiException is caught here; other exceptions from the repository never reach onError.
    try {
      deliverSuccess(repository.getExperiments2())
    } catch (exception: ApiException) {
      deliverError(exception)
    }
  }

  public override fun clone() = super.clone()

  fun deliverError(error: Throwable) {
    uiThread.post {
      onError(error)
    }
  }

  fun deliverSuccess(experiments: Experiments) {
    uiThread.post {
      onSuccess(experiments)
    }
  }

  object DefaultOnSuccess : (Experiments) -> Unit {
    @Suppress("UNUSED_PARAMETER", "UNUSED")
    fun ignore(experiments: Experiments) {
    }

    override fun invoke(experiments: Experiments) {
      ignore(experiments)
    }
  }

  /**
   * DefaultOnError logs the cause through ErrorLogger, whereas DefaultOnSuccess discards the
   * result.
   */
  object DefaultOnError : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
      ErrorLogger.log(cause)
    }
  }
}
