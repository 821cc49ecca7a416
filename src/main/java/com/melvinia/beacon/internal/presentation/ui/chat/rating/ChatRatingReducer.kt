/*
 * Turns chat rating events into new ChatRatingViewState values and one-off RatingEffect pushes.
 * reduce sends each RatingEvent down one branch: most branches copy the previous state with a new
 * statusUpdate and sometimes a rating, while the rest go through helpers that trim feedback,
 * recompute the character counter, start the rating call or push a Finish or Hide effect. A rating
 * must be set by Dismiss, Close or Open before SendFeedback, because the send reads
 * currentState.rating and fails when it is null. render applies a given state and pushes Show
 * while rating is in progress.
 */
package com.melvinia.beacon.internal.presentation.ui.chat.rating

import com.melvinia.common.mvi.MviReducer
import unnamed.MviCoroutineConfig
import unnamed.RateChatUseCase
import unnamed.RatingEffect
import unnamed.RatingEvent
import unnamed.RatingResult
import unnamed.RatingScreenState
import unnamed.ht5

internal class ChatRatingReducer(
    coroutineConfig: MviCoroutineConfig,
    private val rateChatUseCase: RateChatUseCase
) : MviReducer<RatingEvent, ChatRatingViewState, RatingEffect>(coroutineConfig) {

    override val initialState: ChatRatingViewState
        get() = ChatRatingViewState()

    override fun reduce(action: RatingEvent, previousState: ChatRatingViewState) {
        when (action) {
            is RatingEvent.Rating -> {
                setState(previousState.copy(
                    statusUpdate = RatingScreenState.RATING,
                    assignedAgent = action.assignedAgent)
                )
            }
            is RatingEvent.Dismiss -> {
                // Dismiss, Close and Open each record one rating (POSITIVE, NEUTRAL and NEGATIVE
                // in that order) and move to the collapsed feedback step, keeping any feedback
                // already stored.
                setState(
                    previousState.copy(
                        statusUpdate = RatingScreenState.ADDING_FEEDBACK_COLLAPSED,
                        rating = ChatRatingViewState.Rating.POSITIVE
                    )
                )
            }
            is RatingEvent.Close -> {
                setState(
                    previousState.copy(
                        statusUpdate = RatingScreenState.ADDING_FEEDBACK_COLLAPSED,
                        rating = ChatRatingViewState.Rating.NEUTRAL
                    )
                )
            }
            is RatingEvent.Open -> {
                setState(
                    previousState.copy(
                        statusUpdate = RatingScreenState.ADDING_FEEDBACK_COLLAPSED,
                        rating = ChatRatingViewState.Rating.NEGATIVE
                    )
                )
            }
            is RatingEvent.Start -> {
                setState(
                    previousState.copy(
                        statusUpdate = RatingScreenState.ADDING_FEEDBACK_COLLAPSED
                    )
                )
            }
            is RatingEvent.Retry -> {
                setState(
                    previousState.copy(
                        statusUpdate = RatingScreenState.ADDING_FEEDBACK_EXPANDED
                    )
                )
            }
            is RatingEvent.Reset -> {
                setState(
                    previousState.copy(
                        statusUpdate = RatingScreenState.RATING_SKIPPED
                    )
                )
            }
            is RatingEvent.SendFeedback -> {
                sendChatRating(previousState, action.feedback)
            }
            is RatingEvent.Skip -> {
                // Skip closes with the current status, so it reports Rated unless the status is
                // already RATING_SKIPPED.
                emitCloseEffect(previousState)
            }
            is RatingEvent.Finish -> {
                onBackPressed(previousState)
            }
            is RatingEvent.Cancel -> {
                skipRating(previousState)
            }
            is RatingEvent.FeedbackTextChanged -> {
                updateFeedback(previousState, action.feedback)
            }
        }
    }

    /**
     * The copied state only steers emitCloseEffect to Skipped; it is never passed to setState, so
     * the stored status stays as it was.
     */
    private fun skipRating(state: ChatRatingViewState) {
        emitCloseEffect(state.copy(statusUpdate = RatingScreenState.RATING_SKIPPED))
    }

    /**
     * Only the counter, warning flag and submit flag are stored here; the typed text itself is not
     * saved into feedback.
     */
    private fun updateFeedback(state: ChatRatingViewState, feedback: String?) {
        val cleanFeedbackValue = feedback?.trim()
        val charsMaxCount = 500

        // Example: a trimmed text of 485 chars leaves 15, which is at or below 20, so the warning
        // flag is set and submit stays enabled; 510 chars leaves -10 and disables submit. Null
        // text counts as 0 chars and leaves 500.
        val remainingFeedbackChars =
            charsMaxCount - (cleanFeedbackValue?.length ?: 0)
        val hasReachedWarningThreshold =
            remainingFeedbackChars <= FEEDBACK_CHAR_COUNT_WARNING_THRESHOLD
        val submitButtonEnabled = remainingFeedbackChars >= 0

        // State is written only when the warning visibility or submit enablement changes, or when
        // the count changes inside the warning range; outside that range the stored count is not
        // refreshed. showsCharCountWarning also needs the expanded status, so in other statuses
        // this check compares false against the new flag.
        if (state.showsCharCountWarning != hasReachedWarningThreshold ||
            state.submitButtonEnabled != submitButtonEnabled ||
                hasReachedWarningThreshold &&
                state.remainingFeedbackChars != remainingFeedbackChars
        ) {
            setState(
                state.copy(
                    submitButtonEnabled = submitButtonEnabled,
                    remainingFeedbackChars = remainingFeedbackChars,
                    hasReachedFeedbackMaxCountWarningThreshold = hasReachedWarningThreshold
                )
            )
        }
    }

    private fun emitCloseEffect(state: ChatRatingViewState) {
        // The result depends only on statusUpdate: RATING_SKIPPED gives Skipped, and every other
        // status, IDLE included, gives Rated.
        val ratingResult = if (state.statusUpdate == RatingScreenState.RATING_SKIPPED) {
            RatingResult.Skipped
        } else {
            RatingResult.Rated
        }
        pushEvent(
            RatingEffect.Finish(
                result = ratingResult
            )
        )
    }

    private fun sendChatRating(state: ChatRatingViewState, feedback: String?) {
        val cleanFeedbackValue = feedback?.trim()
        // The block reads currentState when it runs, so the sentiment comes from the rating stored
        // then; checkNotNull throws IllegalStateException if no rating was chosen.
        runAsync {
            val sentiment = when (checkNotNull(currentState.rating)) {
                ChatRatingViewState.Rating.POSITIVE -> RateChatUseCase.Sentiment.POSITIVE
                ChatRatingViewState.Rating.NEUTRAL -> RateChatUseCase.Sentiment.NEUTRAL
                ChatRatingViewState.Rating.NEGATIVE -> RateChatUseCase.Sentiment.NEGATIVE
            }
            rateChatUseCase(sentiment, cleanFeedbackValue)
        }
        // RATING_SENT makes canAddFeedback and so canSubmit false, so a later back press closes
        // instead of hiding.
        setState(
            state.copy(
                statusUpdate = RatingScreenState.RATING_SENT,
                feedback = cleanFeedbackValue
            )
        )
    }

    private fun onBackPressed(state: ChatRatingViewState) {
        // While feedback can still be submitted (feedback step open and a rating or text present),
        // back only hides the sheet; otherwise it closes with Skipped or Rated by status.
        if (state.canSubmit) {
            pushEvent(RatingEffect.Hide)
        } else {
            emitCloseEffect(
                state = state
            )
        }
    }

    override val reducerName: String
        get() = "ChatRatingReducer"

    override fun render(viewState: ChatRatingViewState) {
        ht5.a.s("RatingMotion").d("render: ${viewState.statusUpdate} | restoringState: ${true}")
        // Only the three in-progress statuses push Show; IDLE, RATING_SKIPPED, RATING_SENT and any
        // others just set the state.
        when (viewState.statusUpdate) {
            RatingScreenState.RATING,
            RatingScreenState.ADDING_FEEDBACK_COLLAPSED,
            RatingScreenState.ADDING_FEEDBACK_EXPANDED -> {
                pushEvent(RatingEffect.Show)
            }
            else -> { }
        }
        setState(viewState)
    }

    companion object {
        // Remaining characters at or below which the counter warning is shown
        private const val FEEDBACK_CHAR_COUNT_WARNING_THRESHOLD = 20
    }
}
