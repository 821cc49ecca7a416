// Stand-in for the Stream Chat client's API responses (the client is not served): only the fields
// the project's mappers read.
package io.getstream.chat.android.client.api2.model.response

/** An error the socket received. */
data class SocketErrorResponse(val error: ErrorResponse? = null) {
    data class ErrorResponse(
        val code: Int = -1,
        val message: String = "",
        val statusCode: Int = -1,
        val exception_fields: Map<String, String> = mapOf(),
        val more_info: String = "",
        val duration: String = "",
    )
}

data class FileUploadConfigDto(
    val allowed_file_extensions: List<String>,
    val allowed_mime_types: List<String>,
    val blocked_file_extensions: List<String>,
    val blocked_mime_types: List<String>,
)

data class AppDto(val name: String, val file_upload_config: FileUploadConfigDto, val image_upload_config: FileUploadConfigDto)

data class AppSettingsResponse(val app: AppDto)
