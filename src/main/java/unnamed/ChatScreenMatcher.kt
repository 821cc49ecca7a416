/*
 * Tells whether the tracker's current activity is one of two chat screens by comparing its name
 * with each activity class's simple name.
 */
package unnamed

import com.syvolix.client.presentation.ui.support.WorkerChatActivity
import com.rennevio.chat.ui.chat.ChatActivity

internal fun ActivityTracker.isChatScreen() = isInChatScreen()

private fun ActivityTracker.isInChatScreen() =
    isChatActivityName(currentActivity) or isWorkerChatActivityName(currentActivity)

private fun isChatActivityName(activityName: String) = activityName == ChatActivity::class.java.simpleName
private fun isWorkerChatActivityName(activityName: String) = activityName == WorkerChatActivity::class.java.simpleName
