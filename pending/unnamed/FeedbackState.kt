package unnamed

import unnamed.ArticleUiState.Feedback.ArticleFeedbackInfoUiState

/**
 * FeedbackUpdate is the only state, wrapping an ArticleFeedbackInfoUiState.
 */
sealed class FeedbackState {

    data class FeedbackUpdate(val feedbackInfo: ArticleFeedbackInfoUiState) : FeedbackState()

}
