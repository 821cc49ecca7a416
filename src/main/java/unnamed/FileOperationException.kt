/*
 * IOException whose message FileMessages.describe builds from file, other and reason.
 */
package unnamed

import java.io.File
import java.io.IOException

internal open class FileOperationException(
  val file: File,
  val other: File? = null,
  val reason: String? = null
) : IOException(FileMessages.describe(file, other, reason))
