/*
 * Shows app notifications and checks whether they may appear, creating the notification channel on
 * Android O and later before it is used. canNotify creates a missing channel and then checks only
 * the app-wide switch, while an existing channel also counts as blocked when its importance is
 * NONE. showNotification puts the main launch intent beneath the config's own intent on a back
 * stack. All system calls go through the private getNotificationManager extension.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

object NotificationHelper {

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel(context: Context, channelId: String) {
        // Only this method creates channels, and it gives each one the same name string, so
        // channels differ only by id.
        val name = context.getStringResource(R.string.notification_channel)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(channelId, name, importance)
        // PRIVATE hides the notification content on a secure lock screen.
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        context.getNotificationManager().createNotificationChannel(channel)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun canNotify(context: Context, notification: NotificationConfig): Boolean = if (AndroidVersion.isOreoOrLater()) {
        val channel = context.getNotificationManager().getNotificationChannel(notification.channel)
        // A missing channel is created here, so the check has that side effect; the new channel
        // has default importance, so only the app-level switch decides.
        if (channel == null) {
            createChannel(context, notification.channel)
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        } else {
            channel.importance != NotificationManager.IMPORTANCE_NONE && NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    } else
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    @RequiresApi(Build.VERSION_CODES.O)
    fun openNotificationSettings(context: Context): Unit? {
        // The per-app notification screen exists only from Oreo, so older versions open the app
        // details page, addressed by a package URI.
        val intent = if (AndroidVersion.isOreoOrLater())
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtras(Settings.EXTRA_APP_PACKAGE to context.packageName)
        else
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.parse("package:${context.packageName}")
            }
        return intent.startActivitySafely(context)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun showNotification(context: Context, notification: NotificationConfig) {
        // Re-creating a channel id that already exists updates it rather than adding a second
        // channel.
        runIf(AndroidVersion.isOreoOrLater()) {
            createChannel(context, notification.channel)
        }
        val intentToMainActivity = LaunchIntentBuilder(true).build(context)
        // These flags start the main activity in a fresh task, clearing any activities already in
        // it.
        intentToMainActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val resultPendingIntent: PendingIntent? = TaskStackBuilder.create(context).run {
            addNextIntentWithParentStack(intentToMainActivity)
            addNextIntentWithParentStack(notification.intent)
            // notification.id is also the request code, so different ids keep separate intents,
            // while UPDATE_CURRENT refreshes the extras for a repeated id.
            getPendingIntent(notification.id, withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT))
        }
        val builder = NotificationCompat.Builder(context, notification.channel)
            .setSmallIcon(notification.smallIconResId)
            .setContentTitle(notification.contentTitle)
            .setContentText(notification.contentText)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notification.contentText))
            .setGroup(notification.group)
            .setTicker(notification.ticker)
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .setContentIntent(resultPendingIntent)
        DevLog.debug("Notification showed")
        // A repeated id replaces the earlier notification, and setOnlyAlertOnce keeps that update
        // from alerting again.
        context.getNotificationManager().notify(notification.id, builder.build())
    }

    fun cancelAllNotifications(context: Context) = context.getNotificationManager().cancelAll()

    private fun Context.getNotificationManager() =
        this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
