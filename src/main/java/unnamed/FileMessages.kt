package unnamed

import java.io.File

/**
 * Builds a file error message: the file, then ` -> other` and `: reason` when they are given.
 */
object FileMessages {
    /**
     * Example: file a, other b, reason "gone" gives "a -> b: gone". With both null, only the path
     * is returned.
     */
    fun describe(file: File, other: File?, reason: String?): String {
        val what = buildString {
            append(file)
            if (other != null) append(" -> $other")
        }

        return buildString {
            append(what)
            if (reason != null) append(": $reason")
        }
    }
}
