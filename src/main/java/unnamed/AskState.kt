/*
 * A sealed set of screen states that each carry a signature string. AskAnswers combines the tab,
 * article suggestions, agents and focus mode; AnswersOnly holds only suggestions; AskOnly holds
 * only the agents and chat flags and is the one variant with chatEnabled.
 */
package unnamed

import com.melvinia.beacon.internal.domain.model.ArticleUI
import com.melvinia.beacon.internal.domain.model.BeaconAgent
import com.melvinia.beacon.model.FocusMode

sealed class AskState() {
    data class AskAnswers(
        val currentTab: CurrentTab,
        val suggestions: List<ArticleUI>,
        val agents: List<BeaconAgent>,
        val showPreviousMessages: Boolean,
        val chatAgentsAvailable: Boolean,
        val focusMode: FocusMode,
        val signature: String
    ) : AskState()

    data class AnswersOnly(
        val suggestions: List<ArticleUI>,
        val signature: String
    ) : AskState()

    data class AskOnly(
        val showPreviousMessages: Boolean,
        val chatAgentsAvailable: Boolean,
        val chatEnabled: Boolean,
        val agents: List<BeaconAgent>,
        val signature: String
    ) : AskState()
}
