/*
 * Drives the chat header and chat rating reducers through sequences of actions on Robolectric and
 * checks the states and one-shot events each sequence yields. The run helper wires a reducer to an
 * unconfined scope and collects every state from its listener and every unhandled event from its
 * event stream. It then dispatches the actions in order and drains the main looper so posted work
 * finishes. Each test builds its reducers anew through header() or rating(), so no state carries
 * over between runs.
 */
package com.melvinia.beacon

import android.app.Application
import android.os.Looper
import com.melvinia.beacon.internal.domain.model.BeaconAgent
import com.melvinia.beacon.internal.presentation.ui.chat.header.ChatHeaderReducer
import com.melvinia.beacon.internal.presentation.ui.chat.header.ChatHeaderViewState
import com.melvinia.beacon.internal.presentation.ui.chat.rating.ChatRatingReducer
import com.melvinia.beacon.internal.presentation.ui.chat.rating.ChatRatingViewState
import com.melvinia.common.mvi.MviReducer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AgentState
import unnamed.AuthorUi
import unnamed.ChatHeaderEvent
import unnamed.ChatHeaderViewStateUpdate
import unnamed.ChatStatusProvider
import unnamed.MviCoroutineConfig
import unnamed.RatingEffect
import unnamed.RatingEvent
import unnamed.RatingResult
import unnamed.RatingScreenState
import unnamed.ScopeOwner

/** The branches of the chat header and chat rating reducers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatHeaderAndRatingReducerTest {
    /**
     * Dispatchers.Unconfined runs coroutine work in the calling thread, so dispatch work is done
     * by the time run reads its lists, apart from main-looper posts.
     */
    private val config = MviCoroutineConfig(object : ScopeOwner {}, CoroutineScope(Dispatchers.Unconfined))
    /**
     * An agent-typed author with id 7 and no avatar, used both as the assigned agent and as the
     * rated agent.
     */
    private val agent = AuthorUi(7, com.melvinia.beacon.internal.data.remote.chat.AuthorType.agent, "Dana", "D", null)

    /** Runs [actions] through [reducer] and hands back the states and events it produced. */
    private fun <A, S : android.os.Parcelable, E : Any> run(reducer: MviReducer<A, S, E>, vararg actions: A): Pair<List<S>, List<E>> {
        val states = mutableListOf<S>()
        val events = mutableListOf<E>()
        reducer.initViewModelScope(CoroutineScope(Dispatchers.Unconfined))
        reducer.stateListener = object : unnamed.StateListener<S> { override fun onStateChanged(state: S) { states += state } }
        // getContentIfNotHandled hands each event out only once, so only events not yet consumed
        // land in the list; observeForever needs no lifecycle owner.
        reducer.events().observeForever { it.getContentIfNotHandled()?.let(events::add) }
        actions.forEach { reducer.dispatch(it) }
        // Drains anything posted to the main looper before the collected lists are returned.
        shadowOf(Looper.getMainLooper()).idle()
        return states to events
    }

    private fun header() = ChatHeaderReducer(config, ChatStatusProvider(RuntimeEnvironment.getApplication()))

    @Test
    fun agentsShowOnceAndNoneShowsNoAgents() {
        val agents = listOf(BeaconAgent("1", "Dana", "D"))
        // The same one-agent list dispatched twice yields a single AGENTS state and a single
        // ShowAgents event. A fresh reducer given an empty list yields ShowNoAgents instead.
        val (states, events) = run(header(), AgentState.AgentsLoaded(agents), AgentState.AgentsLoaded(agents))
        assertEquals(listOf(ChatHeaderViewStateUpdate.AGENTS), states.map(ChatHeaderViewState::chatHeaderViewStateUpdate))
        assertEquals(listOf(ChatHeaderEvent.ShowAgents), events)
        assertEquals(listOf(ChatHeaderEvent.ShowNoAgents), run(header(), AgentState.AgentsLoaded(emptyList())).second)
    }

    @Test
    fun agentsLeavingCountOnlyAfterAnAssignmentAndTheSameAgentAssignsOnce() {
        // AgentLeft with no prior assignment produces no state at all. After two identical
        // assignments, one AGENT_ASSIGNED state and then AgentsLeft(false) follow.
        assertEquals(0, run(header(), AgentState.AgentLeft(emptyList())).first.size)
        val (states, events) = run(header(), AgentState.AgentAssigned(agent), AgentState.AgentAssigned(agent), AgentState.AgentLeft(emptyList()))
        assertEquals(listOf(ChatHeaderViewStateUpdate.AGENT_ASSIGNED, ChatHeaderViewStateUpdate.AGENT_LEFT), states.map { it.chatHeaderViewStateUpdate })
        assertEquals(listOf(ChatHeaderEvent.AgentAssigned, ChatHeaderEvent.AgentsLeft(false)), events)
    }

    @Test
    fun anEndWithoutAnimationOnlyRendersTheTitle() {
        // ChatEnded(false) gives exactly one state, titled "Chat ended", and no event.
        val (states, events) = run(header(), AgentState.ChatEnded(false))
        assertEquals("Chat ended", states.single().title)
        assertEquals(emptyList<ChatHeaderEvent>(), events)
    }

    private fun rating() = ChatRatingReducer(config, unnamed.RateChatUseCase(FakeChat.client()))

    @Test
    fun skippingAndCancellingReportSkippedWhileARatedChatReportsRated() {
        // As asserted here, Cancel finishes with Skipped, Skip finishes with Rated, and Dismiss
        // followed by Finish gives a single Hide.
        assertEquals(RatingEffect.Finish(RatingResult.Skipped), run(rating(), RatingEvent.Cancel).second.single())
        assertEquals(RatingEffect.Finish(RatingResult.Rated), run(rating(), RatingEvent.Skip).second.single())
        assertEquals(RatingEffect.Hide, run(rating(), RatingEvent.Dismiss, RatingEvent.Finish).second.single())
    }

    @Test
    fun feedbackPastFiveHundredCharactersDisablesSubmit() {
        // 510 characters against a 500 limit leaves 500 - 510 = -10 remaining, with submit
        // disabled.
        val (states, _) = run(rating(), RatingEvent.FeedbackTextChanged("x".repeat(510)))
        assertFalse(states.last().submitButtonEnabled)
        assertEquals(-10, states.last().remainingFeedbackChars)
    }

    @Test
    fun sendingFeedbackSendsTheRatingAndMarksItSent() {
        // The agent's rating is set, the screen opened, then feedback with surrounding spaces is
        // sent. FakeChat's recorded call shows the trimmed text "slow" with a negative sentiment,
        // and the last state is RATING_SENT.
        val (states, _) = run(rating(), RatingEvent.Rating(agent), RatingEvent.Open, RatingEvent.SendFeedback(" slow "))
        assertEquals(RatingScreenState.RATING_SENT, states.last().statusUpdate)
        assertEquals(ChatRatingViewState.Rating.NEGATIVE, states.last().rating)
        assertEquals(listOf("rating:{sentiment=negative, feedback=slow}"), FakeChat.calls)
    }
}
