/*
 * A sealed UI state whose only case carries updated article feedback info.
 */
package unnamed

import unnamed.ArticleFeedbackState.Success.ArticleFeedbackInfoUiState

internal sealed class FeedbackState {

    data class FeedbackUpdate(val feedbackInfo: ArticleFeedbackInfoUiState) : FeedbackState()

}
