/*
 * Converts the app-settings API response DTOs into client models. toAppSettings maps through
 * toApp, and toApp maps both the file and the image upload config through toFileUploadConfig.
 */
package unnamed

import io.getstream.chat.android.client.api2.model.response.AppDto
import io.getstream.chat.android.client.api2.model.response.AppSettingsResponse
import io.getstream.chat.android.client.api2.model.response.FileUploadConfigDto
import io.getstream.chat.android.client.models.App
import io.getstream.chat.android.client.models.AppSettings
import io.getstream.chat.android.client.models.FileUploadConfig

/**
 * The arguments are positional, so their order must match App's constructor: name, then the file
 * upload config, then the image upload config.
 */
internal fun AppDto.toApp(): App =
    App(
        name,
        file_upload_config.toFileUploadConfig(),
        image_upload_config.toFileUploadConfig(),
    )

internal fun AppSettingsResponse.toAppSettings(): AppSettings =
    AppSettings(
        app = app.toApp(),
    )

internal fun FileUploadConfigDto.toFileUploadConfig(): FileUploadConfig =
    FileUploadConfig(
        allowedFileExtensions = allowed_file_extensions,
        allowedMimeTypes = allowed_mime_types,
        blockedFileExtensions = blocked_file_extensions,
        blockedMimeTypes = blocked_mime_types,
    )
