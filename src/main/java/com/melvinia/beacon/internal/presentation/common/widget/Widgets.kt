/*
 * Simple help-desk widgets built in code: a loading spinner, an error message with an optional
 * action button, an initials avatar and a row of those avatars. ErrorView is filled through
 * setErrorType, which returns the view itself so calls can be chained. AgentsView builds one
 * AvatarView per agent at the size set by setConfig, so setConfig must come before renderAgents
 * for a new size to apply.
 */
package com.melvinia.beacon.internal.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.melvinia.beacon.ui.R

/**
 * The spinner the help-desk screens show while loading.
 */
class BeaconLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs) {
    init {
        isIndeterminate = true
    }
}

/**
 * A message with an optional action button, e.g. reload or close.
 */
class ErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    class ErrorAction(val text: String? = null, val action: () -> Unit)

    /**
     * ArticleDetailError always carries an action; GenericError may have none, which hides the
     * button.
     */
    sealed class ErrorType(val message: String, val errorAction: ErrorAction?) {
        class ArticleDetailError(message: String, errorAction: ErrorAction) : ErrorType(message, errorAction)
        class GenericError(message: String, errorAction: ErrorAction? = null) : ErrorType(message, errorAction)
    }

    private val messageView = TextView(context).apply { gravity = Gravity.CENTER }
    private val actionButton = Button(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(messageView)
        addView(actionButton)
    }

    fun setErrorType(type: ErrorType): ErrorView = also {
        messageView.text = type.message
        // An action with no text, e.g. GenericError(msg, ErrorAction { reload() }), leaves the
        // button showing the retry string.
        actionButton.text = type.errorAction?.text ?: context.getString(R.string.hs_beacon_retry)
        actionButton.visibility = if (type.errorAction == null) GONE else VISIBLE
        // The listener reads the action only at click time, so with no action a click does
        // nothing.
        actionButton.setOnClickListener { type.errorAction?.action?.invoke() }
    }
}

/**
 * An agent's or customer's avatar: the initials on the brand colour (images are not fetched).
 */
class AvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.hs_beacon_avatar_bg)
        setTextColor(context.getColor(R.color.hs_beacon_on_brand))
    }

    fun renderAvatarOrInitials(imageUrl: String?, initials: String?) {
        text = initials.orEmpty()
        // The image address goes only into the content description; the visible text is always the
        // initials, and null initials show as empty.
        contentDescription = imageUrl
    }

    fun renderInitials(initials: String?) = renderAvatarOrInitials(null, initials)
}

/**
 * A row of agent avatars.
 */
class AgentsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    sealed class Config {
        enum class AdaptiveMode { HEADER }
        data class SimpleMode(val sizeRes: Int, val overlap: Float) : Config()
    }

    /**
     * The default size is 40 dp in pixels, truncated to an Int: at density 2.75 that is 110 px.
     */
    private var sizePx = (40 * resources.displayMetrics.density).toInt()

    /**
     * The header mode leaves sizePx unchanged.
     */
    fun setConfig(mode: AdaptiveMode) = Unit

    fun setConfig(config: Config.SimpleMode) {
        sizePx = resources.getDimensionPixelSize(config.sizeRes)
    }

    fun renderAgents(agents: unnamed.AgentListUi, animate: Boolean = false, showAll: Boolean = true) {
        // Clearing first lets repeated calls replace the row. With showAll false only the first
        // three agents are drawn, each in a sizePx square.
        removeAllViews()
        (if (showAll) agents.agents else agents.agents.take(3)).forEach { agent ->
            addView(AvatarView(context).apply { renderAvatarOrInitials(agent.image, agent.initials) }, LayoutParams(sizePx, sizePx))
        }
    }
}

private typealias AdaptiveMode = AgentsView.Config.AdaptiveMode
