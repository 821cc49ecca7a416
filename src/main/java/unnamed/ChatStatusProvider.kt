/*
 * Turns string resource ids into display text through one Context. ChatStatusProvider reads each
 * text anew on every call, with no caching, and EndChatViewModel extends it with two more texts
 * read from the same Context. BeaconColors carries three ARGB ints, which BeaconColorizer writes
 * onto a TextView or a ProgressBar.
 */
package unnamed

import android.content.Context
import com.melvinia.beacon.ui.R
import java.util.Locale

/**
 * The texts of the help-desk screens, read from the hs_beacon_* string resources.
 */
open class ChatStatusProvider(private val context: Context) {
    /**
     * Spreads the vararg array into Context.getString, so the values passed fill the resource's
     * format placeholders. userReplyMessage passes the agent's name this way; the getters without
     * parameters pass none.
     */
    private fun s(id: Int, vararg args: Any): String = context.getString(id, *args)

    /**
     * Takes the first entry of the configuration's locale list, which is the most preferred one.
     * Configuration.getLocales needs API level 24 or higher.
     */
    fun locale(): Locale = context.resources.configuration.locales[0]
    fun title() = s(R.string.hs_beacon_chat_title)
    fun subtitle() = s(R.string.hs_beacon_chat_subtitle)
    fun endedTitle() = s(R.string.hs_beacon_chat_ended_title)
    /**
     * Reads the same hs_beacon_close resource as closeButtonText, so the description and the
     * button label always show the same text.
     */
    fun closeDescription() = s(R.string.hs_beacon_close)
    fun closeButtonText() = s(R.string.hs_beacon_close)
    fun botName() = s(R.string.hs_beacon_bot_name)
    fun introMessage() = s(R.string.hs_beacon_bot_intro)
    fun noResultsMessage() = s(R.string.hs_beacon_bot_no_results)
    fun userReplyMessage(name: String) = s(R.string.hs_beacon_bot_agent_left, name)
    fun nextStepMessage() = s(R.string.hs_beacon_bot_next_step)
    fun retryPromptMessage() = s(R.string.hs_beacon_bot_retry)
    fun handoffMessage() = s(R.string.hs_beacon_bot_handoff)
    fun fallbackMessage() = s(R.string.hs_beacon_bot_fallback)
    fun ratingBarText() = s(R.string.hs_beacon_rating_question)
    fun feedbackText() = s(R.string.hs_beacon_rating_thanks)
    fun reloadErrorMessage() = s(R.string.hs_beacon_article_reload_error)
    fun articleErrorMessage() = s(R.string.hs_beacon_article_not_found)
    fun agentNameFallback() = s(R.string.hs_beacon_agent_fallback)
    fun titleFallback() = s(R.string.hs_beacon_conversation_title_fallback)
    fun notificationChannelName() = s(R.string.hs_beacon_notification_channel)
    fun lastUpdatedText() = s(R.string.hs_beacon_last_updated)
    fun messageReceivedDetail() = s(R.string.hs_beacon_message_received_detail)
    fun messageReceived() = s(R.string.hs_beacon_message_received)
    fun receivedPrefix() = s(R.string.hs_beacon_received_prefix)
    fun receivedSuffix() = s(R.string.hs_beacon_received_suffix)
    fun ownerLabelText() = s(R.string.hs_beacon_you)
    /**
     * Reads the same hs_beacon_last_updated resource as lastUpdatedText.
     */
    fun relativeTimeLabel() = s(R.string.hs_beacon_last_updated)
    fun showMore() = s(R.string.hs_beacon_show_more)
    fun endChatSubject() = s(R.string.hs_beacon_chat_ended_by_you)
    fun endChatButtonLabel() = s(R.string.hs_beacon_end_chat)
    fun hideChatButtonLabel() = s(R.string.hs_beacon_hide_chat)
    fun endChatDialogHeader() = s(R.string.hs_beacon_end_chat_question)
    fun failedStatusText() = s(R.string.hs_beacon_message_not_delivered)

    /**
     * The line shown when a chat ends: who ended it, or a plain "Chat ended".
     */
    fun formatSubject(subject: String?): String =
        if (subject.isNullOrEmpty()) endedTitle() else s(R.string.hs_beacon_chat_ended_by, subject)
}

/**
 * The end-chat dialog and the article list's footer read their labels from the same texts.
 */
class EndChatViewModel(private val context: Context) : ChatStatusProvider(context) {
    /**
     * Resolved through the subclass's own context property, which holds the same Context the
     * parent was constructed with.
     */
    fun cantFindAnswerText(): String = context.getString(R.string.hs_beacon_cant_find)
    fun cantFindAnswerButtonText(): String = context.getString(R.string.hs_beacon_contact_us)
}

/**
 * The beacon's colours: its brand colour behind headers and the tint of icons on it.
 */
data class BeaconColors(val backgroundColor: Int, val iconTint: Int, val textColor: Int)

object BeaconColorizer {
    /**
     * Only textColor is used here; backgroundColor and iconTint are ignored.
     */
    fun colorize(view: android.widget.TextView, colors: BeaconColors) = view.setTextColor(colors.textColor)

    fun applyColors(progressBar: android.widget.ProgressBar, colors: BeaconColors) {
        // Wraps backgroundColor in a single-colour ColorStateList, so the indeterminate spinner
        // shows the brand colour in every state.
        progressBar.indeterminateTintList = android.content.res.ColorStateList.valueOf(colors.backgroundColor)
    }
}
