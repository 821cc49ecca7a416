/*
 * Turns AgentState actions into ChatHeaderViewState snapshots and one-off ChatHeaderEvent
 * emissions for the chat header. reduce picks a handler per action type; each handler copies the
 * previous state, tags it with the ChatHeaderViewStateUpdate kind that tells the view which
 * widgets to redraw, posts it, and may then emit an event. Title, subtitle and ended texts come
 * from the injected ChatStatusProvider. Idle changes no state and only emits Dismiss.
 */
package com.melvinia.beacon.internal.presentation.ui.chat.header

import com.melvinia.beacon.internal.domain.model.BeaconAgent
import com.melvinia.common.mvi.MviReducer
import unnamed.AgentState
import unnamed.AssignedAgent
import unnamed.ChatHeaderEvent
import unnamed.ChatHeaderEvent.AgentAssigned
import unnamed.ChatHeaderEvent.AgentsLeft
import unnamed.ChatHeaderEvent.ChatEnded
import unnamed.ChatHeaderEvent.Dismiss
import unnamed.ChatHeaderEvent.ShowAgents
import unnamed.ChatHeaderEvent.ShowNoAgents
import unnamed.ChatHeaderViewStateUpdate
import unnamed.ChatStatusProvider
import unnamed.MviCoroutineConfig
import unnamed.toAgentListUi

internal class ChatHeaderReducer(
    coroutineConfig: MviCoroutineConfig,
    val stringResolver: ChatStatusProvider
) : MviReducer<AgentState, ChatHeaderViewState, ChatHeaderEvent>(coroutineConfig) {

    override val reducerName: String = "ChatHeaderReducer"

    override val initialState: ChatHeaderViewState =
        ChatHeaderViewState(chatHeaderViewStateUpdate = ChatHeaderViewStateUpdate.INITIAL)

    override fun reduce(action: AgentState, previousState: ChatHeaderViewState) {
        when (action) {
            is AgentState.AgentsLoaded -> handleAgents(action.agents, previousState)
            is AgentState.AgentAssigned -> handleAgentAssigned(action.agent, previousState)
            is AgentState.AgentLeft -> handleAgentsLeft(action.agents, previousState)
            is AgentState.ChatEnded -> handleEnded(previousState, action.shouldAnimate)
            is AgentState.Idle -> emitDismiss()
        }
    }

    private fun handleAgentAssigned(
        assignedAgent: AssignedAgent,
        previousState: ChatHeaderViewState
    ) {
        // Re-dispatching the same assigned agent posts no state and emits no AgentAssigned event.
        if (previousState.assignedAgent == assignedAgent) {
            return
        }

        val newState = previousState.copy(
            chatHeaderViewStateUpdate = ChatHeaderViewStateUpdate.AGENT_ASSIGNED,
            assignedAgent = assignedAgent
        )
        postState(newState)
        emit(AgentAssigned)
    }

    private fun handleEnded(previousState: ChatHeaderViewState, shouldAnimate: Boolean) {
        val newState = previousState.copy(
            chatHeaderViewStateUpdate = ChatHeaderViewStateUpdate.ENDED,
            title = stringResolver.endedTitle()
        )
        postState(newState)
        // shouldAnimate only gates the ChatEnded event; the ENDED state and ended title are posted
        // either way.
        if (shouldAnimate) {
            emit(ChatEnded)
        }
    }

    private fun handleAgentsLeft(
        leftAgents: List<BeaconAgent>,
        previousState: ChatHeaderViewState
    ) {
        // Without an assigned agent the action is dropped: no state, no event.
        if (previousState.assignedAgent == null) {
            return
        }

        val agents = leftAgents.toAgentListUi()
        // For example, two agents in the mapped list give AgentsLeft(true), and an empty list
        // gives AgentsLeft(false).
        val hasAgentsLeft = agents.agents.isNotEmpty()
        val newState = previousState.copy(
            chatHeaderViewStateUpdate = ChatHeaderViewStateUpdate.AGENT_LEFT,
            title = stringResolver.title(),
            subtitle1 = stringResolver.subtitle(),
            agents = agents,
            assignedAgent = null
        )
        postState(newState)
        emit(AgentsLeft(hasAgentsLeft))
    }

    private fun emitDismiss() {
        emit(Dismiss)
    }

    private fun handleAgents(agents: List<BeaconAgent>, previousState: ChatHeaderViewState) {
        val agentsUi = agents.toAgentListUi()

        // Compared after mapping to UI models, so an unchanged list posts nothing and emits
        // nothing.
        if (previousState.agents == agentsUi) {
            return
        }

        val newState = previousState.copy(
            chatHeaderViewStateUpdate = ChatHeaderViewStateUpdate.AGENTS,
            title = stringResolver.title(),
            subtitle1 = stringResolver.subtitle(),
            agents = agentsUi
        )

        // Posted before the assigned-agent check, so title, subtitle and avatars refresh even
        // while an agent is assigned.
        postState(newState)

        if (previousState.assignedAgent != null) {
            // An agent has been assigned -- no header event is emitted.
            return
        }

        if (agentsUi.agents.isEmpty()) {
            emit(ShowNoAgents)
        } else {
            emit(ShowAgents)
        }
    }
}
