/*
 * Names the states of agent handling: idle, agents loaded or left with their list, one agent
 * assigned, or chat ended with a flag for animating.
 */
package unnamed

import com.melvinia.beacon.internal.domain.model.BeaconAgent

sealed class AgentState {
    object Idle : AgentState()
    data class AgentsLoaded(val agents: List<BeaconAgent>) : AgentState()
    data class AgentAssigned(val agent: AssignedAgent) : AgentState()
    data class AgentLeft(val agents: List<BeaconAgent>) : AgentState()
    data class ChatEnded(val shouldAnimate: Boolean) : AgentState()

    override fun toString(): String {
        return javaClass.simpleName
    }
}
