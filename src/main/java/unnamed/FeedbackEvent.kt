/*
 * A closed set of feedback flow events: singleton objects for plain actions, and data classes that
 * carry feedback text or the agent being rated.
 */
package unnamed

internal sealed class FeedbackEvent {
    object Start : FeedbackEvent()
    object Cancel : FeedbackEvent()
    object Skip : FeedbackEvent()
    object Retry : FeedbackEvent()
    data class FeedbackTextChanged(val feedback: String?) : FeedbackEvent()
    object Open : FeedbackEvent()
    object Close : FeedbackEvent()
    object Finish : FeedbackEvent()
    object Dismiss : FeedbackEvent()
    data class Rating(val assignedAgent: AssignedAgent) : FeedbackEvent()
    data class SendRating(val feedback: String?) : FeedbackEvent()
    object Reset : FeedbackEvent()

    /**
     * Singleton objects print just their simple class name, such as Cancel; the data classes
     * generate their own toString, because this override is not final.
     */
    override fun toString(): String = this::class.java.simpleName
}
