package unnamed

data class NotificationConfig(
    val pushNotificationsEnabled: Boolean = true,
    val pushDeviceGenerators: List<DevicePushHandler> = emptyList(),
    val shouldShowNotificationOnPush: Function0<Boolean> = { true }
)
