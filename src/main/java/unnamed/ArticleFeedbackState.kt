/*
 * Models the states of an article's feedback screen. Every state carries the article id, and only
 * Success holds the loaded details and feedback UI flags, taking its id from those details.
 */
package unnamed

import com.melvinia.beacon.internal.core.model.ArticleDetailsApi

internal sealed class ArticleFeedbackState {
  abstract val articleId: String

  data class NotFound(override val articleId: String) : ArticleFeedbackState()

  data class LoadingError(override val articleId: String) : ArticleFeedbackState()

  data class Loading(override val articleId: String) : ArticleFeedbackState()

  data class Success(
      val detailsApi: ArticleDetailsApi,
      val feedbackInfo: ArticleFeedbackInfoUiState = ArticleFeedbackInfoUiState()
  ) : ArticleFeedbackState() {

    override val articleId: String
      get() = detailsApi.id

    /**
     * Replaces the stored hasLeftFeedBack with the flag from the details, where a null
     * deviceHasLeftFeedback counts as false, and keeps the sending, error and ignore flags
     * unchanged.
     */
    fun resolveFeedbackInfo(): ArticleFeedbackInfoUiState {
      return feedbackInfo.copy(hasLeftFeedBack = detailsApi.deviceHasLeftFeedback == true)
    }

    data class ArticleFeedbackInfoUiState(
        val hasLeftFeedBack: Boolean = false,
        val isSendingFeedback: Boolean = false,
        val errorSendingFeedback: Boolean = false,
        val ignoreError: Boolean = false
    )
  }
}
