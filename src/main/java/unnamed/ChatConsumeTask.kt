/*
 * Background task that asks the chat provider to mark a chat as consumed, then posts success or
 * error and finally finish callbacks to the UI thread.
 */
package unnamed

import com.rennevio.chat.ChatProvider
import com.rennevio.chat.models.Chat

class ChatConsumeTask(
  private val executor: TaskExecutor,
  private val chatProvider: ChatProvider,
  private val uiThread: UiThread
) : BackgroundTask {

  /**
   * The chat and all three callbacks must be assigned before run(), or lateinit access throws.
   */
  lateinit var chat: Chat

  lateinit var onSuccess: () -> Unit
  lateinit var onError: (Throwable) -> Unit
  lateinit var onFinish: () -> Unit

  @Throws(CloneNotSupportedException::class)
  public override fun clone(): Any = super.clone()

  private fun reportError(error: Throwable) = uiThread.post {
    onError(error)
  }

  private fun notifyFinish() = uiThread.post {
    onFinish()
  }

  private fun notifySuccess() = uiThread.post {
    onSuccess()
  }

  override fun run() {
    chatProvider.allConsumed(chat) {
      val exception = it.exceptionOrNull()
      if (exception == null) {
        it.getOrNull()!!
        notifySuccess()
      } else {
        reportError(exception)
      }

      // Finish is posted after success or error in both branches.
      notifyFinish()
    }
  }
}
