/*
 * Builds a chat client by passing every constructor argument straight to ChatClientBase, adding no
 * behavior of its own.
 */
package unnamed

import android.content.Context
import okhttp3.OkHttpClient
import java.util.concurrent.Executor

/**
 * The uploader, callback executor and OkHttp client are nullable, and the uploader is handed on
 * under the name fileUploader.
 */
public class DefaultChatClient(
    appContext: Context,
    config: ClientConfig,
    notificationsHandler: PushNotificationHandler,
    notificationConfig: PushNotificationConfig,
    uploader: AttachmentUploader?,
    tokenManager: ChatTokenManager,
    callbackExecutor: Executor?,
    customOkHttpClient: OkHttpClient?,
) : ChatClientBase(
    appContext = appContext,
    config = config,
    notificationsHandler = notificationsHandler,
    tokenManager = tokenManager,
    notificationConfig = notificationConfig,
    fileUploader = uploader,
    callbackExecutor = callbackExecutor,
    customOkHttpClient = customOkHttpClient,
)
