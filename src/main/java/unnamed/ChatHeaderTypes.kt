package unnamed

/**
 * What the chat header animates: the agents list, no agents, an assigned agent, agents leaving,
 * the end of the chat, or folding away.
 */
sealed class ChatHeaderEvent {
    object Dismiss : ChatHeaderEvent()
    object ShowAgents : ChatHeaderEvent()
    object ShowNoAgents : ChatHeaderEvent()
    object AgentAssigned : ChatHeaderEvent()
    object ChatEnded : ChatHeaderEvent()
    data class AgentsLeft(val shouldAnimate: Boolean) : ChatHeaderEvent()
}

enum class ChatHeaderViewStateUpdate { INITIAL, AGENTS, AGENT_ASSIGNED, AGENT_LEFT, ENDED }

/**
 * Where the chat rating stands.
 */
enum class RatingScreenState { IDLE, RATING, ADDING_FEEDBACK_COLLAPSED, ADDING_FEEDBACK_EXPANDED, RATING_SKIPPED, RATING_SENT }

sealed class RatingEvent {
    data class Rating(val assignedAgent: AssignedAgent?) : RatingEvent()
    object Dismiss : RatingEvent()
    object Close : RatingEvent()
    object Open : RatingEvent()
    object Start : RatingEvent()
    object Retry : RatingEvent()
    object Reset : RatingEvent()
    object Skip : RatingEvent()
    object Finish : RatingEvent()
    object Cancel : RatingEvent()
    data class SendFeedback(val feedback: String?) : RatingEvent()
    data class FeedbackTextChanged(val feedback: String?) : RatingEvent()
}

enum class RatingResult { Rated, Skipped }

sealed class RatingEffect {
    object Show : RatingEffect()
    object Hide : RatingEffect()
    data class Finish(val result: RatingResult) : RatingEffect()
}

/**
 * Sends the customer's rating of the chat, with optional feedback, to the help desk.
 */
class RateChatUseCase(private val chatApiClient: com.melvinia.beacon.internal.data.remote.chat.ChatApiClient) {
    enum class Sentiment { POSITIVE, NEUTRAL, NEGATIVE }

    suspend operator fun invoke(sentiment: Sentiment, feedback: String?) {
        chatApiClient.rateChat(sentiment.name.lowercase(), feedback)
    }
}
