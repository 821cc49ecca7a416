/*
 * Holds the chat rating screen's state as an immutable value with derived flags, and writes it to
 * and reads it from a Parcel by hand. The reducer builds copies of it, and canAddFeedback,
 * canSubmit, showsCharCountWarning and charCountColor are computed from the constructor values
 * each time a copy is built. createFromParcel must read the fields in the same order and form that
 * writeToParcel writes them.
 */
package com.melvinia.beacon.internal.presentation.ui.chat.rating

import android.os.Parcel
import android.os.Parcelable
import com.melvinia.beacon.internal.presentation.extensions.isNotNullOrEmpty
import com.melvinia.beacon.ui.R
import unnamed.AssignedAgent
import unnamed.RatingScreenState

internal data class ChatRatingViewState(
    val statusUpdate: RatingScreenState = RatingScreenState.IDLE,
    val assignedAgent: AssignedAgent? = null,
    val rating: Rating? = null,
    val feedback: String? = null,
    val submitButtonEnabled: Boolean = true,
    val remainingFeedbackChars: Int = 0,
    val hasReachedFeedbackMaxCountWarningThreshold: Boolean = false
): Parcelable {

    enum class Rating {
        POSITIVE,
        NEUTRAL,
        NEGATIVE
    }

    /**
     * Properties declared in the body are not constructor parameters, so they are left out of
     * equals, copy and the parcel and are recomputed on every construction.
     */
    val canAddFeedback = statusUpdate != RatingScreenState.RATING_SKIPPED &&
            statusUpdate != RatingScreenState.RATING_SENT

    /**
     * Example: status RATING with a rating set gives true; it turns false once the status becomes
     * RATING_SENT or RATING_SKIPPED, whatever the rating or feedback.
     */
    val canSubmit = canAddFeedback && (feedback.isNotNullOrEmpty() || (rating != null))

    val showsCharCountWarning = statusUpdate == RatingScreenState.ADDING_FEEDBACK_EXPANDED &&
            hasReachedFeedbackMaxCountWarningThreshold
    /**
     * A negative count (text over 500 chars) picks the error color; every other count picks the
     * warning color.
     */
    val charCountColor = when {
        remainingFeedbackChars < 0 -> R.color.hs_beacon_feedback_char_count_error_color
        else -> R.color.hs_beacon_feedback_char_count_warning_color
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(statusUpdate.name)
        out.writeSerializable(assignedAgent)
        // Rating is written as a 0 flag, or as 1 followed by the enum name; names are read back
        // with valueOf, which throws for an unknown name.
        if (rating == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(rating.name)
        }
        out.writeString(feedback)
        // Booleans travel as 1 or 0 ints and are read back as true for any non-zero value.
        out.writeInt(if (submitButtonEnabled) { 1 } else { 0 } )
        out.writeInt(remainingFeedbackChars)
        out.writeInt(if (hasReachedFeedbackMaxCountWarningThreshold) { 1 } else { 0 } )
    }

    companion object CREATOR: Parcelable.Creator<ChatRatingViewState> {
        override fun createFromParcel(parcel: Parcel): ChatRatingViewState {
            return ChatRatingViewState(
                statusUpdate = RatingScreenState.valueOf(parcel.readString()!!),
                assignedAgent = parcel.readSerializable() as AssignedAgent?,
                rating = if (parcel.readInt() == 0) { null} else { Rating.valueOf(parcel.readString()!!) },
                feedback = parcel.readString(),
                submitButtonEnabled = parcel.readInt() != 0,
                remainingFeedbackChars = parcel.readInt(),
                hasReachedFeedbackMaxCountWarningThreshold = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int) = Array<ChatRatingViewState?>(size) { null }
    }
}
