package unnamed

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.melvinia.beacon.ui.R

/**
 * The chat header's layouts: the agents (or only the title when none is online), the assigned
 * agent, the ended chat, and the collapsed header, by which of its parts show.
 */
class ChatMotionSceneDelegate(private val motionLayout: MotionLayout) {
    private fun part(id: Int) = motionLayout.findViewById<View>(id)

    private fun show(collapsible: Boolean, agents: Boolean, assigned: Boolean) {
        part(R.id.headerCollapsibleSection).visibility = if (collapsible) View.VISIBLE else View.GONE
        part(R.id.headerAvatars).visibility = if (agents) View.VISIBLE else View.GONE
        listOf(R.id.assignedAgent, R.id.assignedAgentName).forEach { part(it).visibility = if (assigned) View.VISIBLE else View.GONE }
    }

    fun dismiss() = part(R.id.headerCollapsibleSection).hide()

    fun showAgents() = show(collapsible = true, agents = true, assigned = false)

    fun showNoAgents() = show(collapsible = true, agents = false, assigned = false)

    fun showAgentAssigned() = show(collapsible = true, agents = false, assigned = true)

    fun showChatEnded() = show(collapsible = true, agents = false, assigned = false)

    /** The agents who are still there show again; with none left only the title does. */
    fun showAgentsLeft(agentsLeft: Boolean) = show(collapsible = true, agents = agentsLeft, assigned = false)
}

object IconTinter {
    /** Shows [drawableRes] in [view] tinted with [color]. */
    fun tintIcon(view: ImageView, drawableRes: Int, color: Int) {
        val icon = ContextCompat.getDrawable(view.context, drawableRes)?.mutate() ?: return
        DrawableCompat.setTint(icon, color)
        view.setImageDrawable(icon)
    }
}

object KeyboardObserver {
    /** Calls [onChange] with true when the keyboard opens over [activity] and false when it closes. */
    fun observe(activity: Activity, onChange: (Boolean) -> Unit) {
        val content = activity.findViewById<View>(android.R.id.content)
        var open = false
        content.viewTreeObserver.addOnGlobalLayoutListener {
            val visible = ViewCompat.getRootWindowInsets(content)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
            if (visible != open) onChange(visible.also { open = it })
        }
    }
}

/** True while the activity is in front of the user. */
fun Activity.isResumed(): Boolean = (this as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true
