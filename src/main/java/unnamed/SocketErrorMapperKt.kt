/*
 * Copies socket error response fields one to one into ErrorModel, then wraps the result in
 * SocketErrorMessage.
 */
package unnamed

import io.getstream.chat.android.client.api2.model.response.SocketErrorResponse

internal fun SocketErrorResponse.ErrorResponse.toErrorModel(): ErrorModel {
  val errorModel = ErrorModel(
    code,
    message,
    statusCode,
    exception_fields,
    more_info
  )
  // duration is not a constructor argument, so it is set afterwards.
  errorModel.duration = duration
  return errorModel
}

internal fun SocketErrorResponse.toErrorWrapper() = SocketErrorMessage(
  error?.toErrorModel()
)
