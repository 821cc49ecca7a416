/*
 * Drives the chat header inside the activity's MotionLayout. Public methods such as addAgents,
 * assignAgent or endChat wrap their input as AgentState actions and dispatch them to the injected
 * view model; renderState writes text and avatars into views found by id, and handleEvent forwards
 * each event to the ChatMotionSceneDelegate. Construction wires both buttons, applies theme
 * colors, listens for the keyboard and refreshes if the activity is already resumed.
 * Factory.create finds the layout in the activity and binds the lifecycle.
 */
package com.melvinia.beacon.internal.presentation.ui.chat.header

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.LifecycleObserver
import com.melvinia.beacon.internal.domain.model.BeaconAgent
import com.melvinia.beacon.internal.presentation.common.widget.AgentsView
import com.melvinia.beacon.internal.presentation.common.widget.AvatarView
import com.melvinia.beacon.internal.presentation.ui.chat.ChatActivity
import com.melvinia.beacon.ui.R
import unnamed.AgentState
import unnamed.AssignedAgent
import unnamed.BeaconColorizer
import unnamed.BeaconColors
import unnamed.ChatHeaderEvent
import unnamed.ChatHeaderEvent.AgentAssigned
import unnamed.ChatHeaderEvent.AgentsLeft
import unnamed.ChatHeaderEvent.ChatEnded
import unnamed.ChatHeaderEvent.Dismiss
import unnamed.ChatHeaderEvent.ShowAgents
import unnamed.ChatHeaderEvent.ShowNoAgents
import unnamed.ChatHeaderViewStateUpdate
import unnamed.ChatMotionSceneDelegate
import unnamed.ChatStatusProvider
import unnamed.IconTinter
import unnamed.KeyboardObserver
import unnamed.KoinComponent
import unnamed.MviView
import unnamed.RatingViewModel
import unnamed.Timber
import unnamed.inject
import unnamed.isResumed
import unnamed.nameOfAlt

/**
 * View class responsible for managing and controlling the `Chat` Header of a `ChatActivity`.
 *
 * Create an instance by calling [ChatHeaderView.Factory.create] with the host `ChatActivity`.
 */
internal class ChatHeaderView private constructor(
    private val containerView: MotionLayout,
    private val motionSceneDelegate: ChatMotionSceneDelegate
) : MviView<AgentState, ChatHeaderViewState, ChatHeaderEvent>, KoinComponent, LifecycleObserver {

    /**
     * The MotionLayout itself is the root, so every findViewById below searches its hierarchy.
     */
    override val rootView: View
        get() = containerView

    private val context = containerView.context
    private val theme: BeaconColors by inject()
    private val stringResolver: ChatStatusProvider by inject()

    /**
     * Both click listeners are optional; a click with none set does nothing. The back listener is
     * a public var, while the exit one is set through setExitClickListenerHolder.
     */
    var backClickListener: ((View) -> Unit)? = null
    private var exitClickListener: ((View) -> Unit)? = null

    /**
     * Looked up under the named qualifier CV_CHAT_HEADER.
     */
    override val viewModel: RatingViewModel<AgentState, ChatHeaderViewState, ChatHeaderEvent>
            by inject(nameOfAlt("CV_CHAT_HEADER"))

    /**
     * Saving and restoring are left entirely to the view model; this class keeps no rendered state
     * of its own.
     */
    fun saveState(bundle: Bundle) {
        viewModel.saveViewState(bundle)
    }

    fun restoreState(bundle: Bundle) {
        viewModel.restoreViewState(bundle)
    }

    fun setExitClickListenerHolder(listener: ((View) -> Unit)?) {
        this.exitClickListener = listener
    }

    fun addAgents(agents: List<BeaconAgent>) {
        viewModel.dispatch(AgentState.AgentsLoaded(agents))
    }

    fun removeAgents(agents: List<BeaconAgent>) {
        viewModel.dispatch(AgentState.AgentLeft(agents))
    }

    fun assignAgent(assignedAgent: AssignedAgent) {
        viewModel.dispatch(AgentState.AgentAssigned(assignedAgent))
    }

    fun endChat(shouldAnimate: Boolean = true) {
        viewModel.dispatch(AgentState.ChatEnded(shouldAnimate))
    }

    /**
     * In ChatHeaderReducer, Idle changes no state and only emits Dismiss, so a refresh ends in
     * motionSceneDelegate.dismiss().
     */
    fun refresh() {
        viewModel.dispatch(AgentState.Idle)
    }

    /**
     * Property initializers above run first, in declaration order, so the injected theme and
     * stringResolver are available here.
     */
    init {
        with(rootView) {
            val btnBack = findViewById<ImageView>(R.id.btnBack)
            // Back and exit share the same close description.
            btnBack.contentDescription = stringResolver.closeDescription()
            btnBack.setOnClickListener { onBackClicked(it) }

            val btnExit = findViewById<ImageView>(R.id.btnExit)
            btnExit.contentDescription = stringResolver.closeDescription()
            btnExit.setOnClickListener { onExitClicked(it) }

            findViewById<AgentsView>(R.id.headerAvatars)
                .setConfig(AgentsView.Config.AdaptiveMode.HEADER)
        }

        applyTheme()
        observeKeyboard()
        // Called last, after the buttons, theme and keyboard listener are set up.
        refreshIfForeground()
    }

    private fun onBackClicked(view: View) {
        backClickListener?.invoke(view)
    }

    private fun onExitClicked(view: View) {
        exitClickListener?.invoke(view)
    }

    /**
     * Only the keyboard opening triggers a refresh; closing is ignored.
     */
    private fun onKeyboardVisibilityChanged(open: Boolean) {
        if (open) refresh()
    }

    private fun refreshIfForeground() {
        // A context that is not an Activity skips the refresh, just as observeKeyboard skips
        // observing.
        val activity = context as? Activity
        if (activity?.isResumed() == true) {
            refresh()
        }
    }

    override fun handleEvent(event: ChatHeaderEvent) {
        return when (event) {
            is Dismiss -> {
                motionSceneDelegate.dismiss()
            }
            is ShowAgents -> {
                motionSceneDelegate.showAgents()
            }
            is ShowNoAgents -> {
                motionSceneDelegate.showNoAgents()
            }
            is AgentAssigned -> {
                motionSceneDelegate.showAgentAssigned()
            }
            is ChatEnded -> {
                motionSceneDelegate.showChatEnded()
            }
            is AgentsLeft -> {
                // The flag is the reducer's hasAgentsLeft, passed on as shouldAnimate.
                motionSceneDelegate.showAgentsLeft(event.shouldAnimate)
            }
        }
    }

    override fun renderState(state: ChatHeaderViewState) {
        // With the default empty title, a state carrying both agents and an assigned agent but no
        // title is dropped before any widget changes.
        if (state.isAgentStateInvalid()) {
            Timber.d("ChatHeaderViewState ignored as it was invalid")
            return
        }

        when (state.chatHeaderViewStateUpdate) {
            ChatHeaderViewStateUpdate.AGENTS,
            ChatHeaderViewStateUpdate.AGENT_LEFT -> {
                rootView.findViewById<TextView>(R.id.title).text = state.title
                rootView.findViewById<TextView>(R.id.subtitle1).text = state.subtitle1
                // Text is set before this null check, so a state with no agents still updates
                // title and subtitle but leaves the avatars as they were.
                rootView.findViewById<AgentsView>(R.id.headerAvatars)
                    .renderAgents(state.agents?: return)
            }
            ChatHeaderViewStateUpdate.AGENT_ASSIGNED -> {
                rootView.findViewById<TextView>(R.id.assignedAgentName).text =
                    state.getAssignedAgentName()

                // Same order here: the name is written first, and a null assigned agent returns
                // before the avatar is touched.
                rootView.findViewById<AvatarView>(R.id.assignedAgent)
                    .renderAvatarOrInitials(
                        (state.assignedAgent ?: return).profileImageUrl,
                        state.assignedAgent.initials
                    )
            }
            // ENDED rewrites only the title; INITIAL and any other kind fall to the else branch
            // and render nothing.
            ChatHeaderViewStateUpdate.ENDED -> {
                rootView.findViewById<TextView>(R.id.title).text = state.title
            }
            else -> Unit
        }
    }

    /**
     * Public and repeatable: each call re-reads the injected colors and reapplies them to the
     * texts, backgrounds, curved section and both icons.
     */
    fun applyTheme() = with(rootView) {
        BeaconColorizer.colorize(findViewById(R.id.title), theme)
        BeaconColorizer.colorize(findViewById(R.id.subtitle1), theme)
        BeaconColorizer.colorize(findViewById(R.id.assignedAgentName), theme)

        findViewById<ImageView>(R.id.toolbarHeader).setBackgroundColor(theme.backgroundColor)
        findViewById<View>(R.id.headerCollapsibleSection).setBackgroundColor(theme.backgroundColor)

        // Tints the curved section's background drawable instead of replacing it with a plain
        // color.
        DrawableCompat.setTint(
            findViewById<ImageView>(R.id.headerCurvedSection).background,
            theme.backgroundColor
        )

        IconTinter.tintIcon(findViewById(R.id.btnBack), R.drawable.hs_beacon_ic_back, theme.iconTint)
        IconTinter.tintIcon(findViewById(R.id.btnExit), R.drawable.hs_beacon_ic_exit, theme.iconTint)
    }

    private fun observeKeyboard() {
        (context as? Activity)?.let { activity ->
            KeyboardObserver.observe(activity) { visibility ->
                onKeyboardVisibilityChanged(visibility)
            }
        }
    }

    /**
     * Precondition: the activity's content view must already contain chatMotionLayout, since the
     * result is used as a non-null MotionLayout.
     */
    companion object Factory {
        internal fun create(
            chatActivity: ChatActivity,
            motionSceneDelegate: ChatMotionSceneDelegate
        ): ChatHeaderView {
            val containerView =
                chatActivity.findViewById<MotionLayout>(R.id.chatMotionLayout)
            // bindLifecycle runs after construction, so the refresh from init is dispatched before
            // this binding.
            return ChatHeaderView(containerView, motionSceneDelegate).apply {
                bindLifecycle(chatActivity)
            }
        }
    }
}
