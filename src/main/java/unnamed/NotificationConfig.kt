/*
 * Holds the settings for one notification, each with a default, and works out its id when it is
 * read.
 */
package unnamed

import android.content.Intent
import kotlin.random.Random as Randomizer

/**
 *  Base notification configurations
 */
class NotificationConfig(
    private val _id: Int = Int.MAX_VALUE,
    val ticker: String = "",
    val contentTitle: String = "",
    val contentText: String = "",
    val group: String = "",
    val intent: Intent = Intent(),
    // drawable resource id
    val smallIconResId: Int = R.drawable.ic_notification,
    val channel: String = "default",
    val pushNotificationsEnabled: Boolean = true,
    val pushDeviceGenerators: List<DevicePushHandler> = emptyList(),
    val shouldShowNotificationOnPush: Function0<Boolean> = { true }
) {

    // Int.MAX_VALUE marks that no id was given: each read then draws a new random value below
    // Int.MAX_VALUE, so two reads can differ; any other id is returned unchanged.
    val id get() = if (Int.MAX_VALUE == _id) Randomizer.nextInt(Int.MAX_VALUE) else _id

    companion object
}
