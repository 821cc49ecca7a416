/*
 * Measures how many leading characters of a path form its root; isRooted is true when that length
 * is positive. With '/' as separator: "/a" gives 1, "//host/share/x" gives 13, "C:/x" gives 3,
 * "C:" gives 2, and "a/b" gives 0.
 */
package unnamed

import java.io.File

private fun String.getRootLength(): Int {
    var i = indexOf(File.separatorChar, startIndex = 0)
    if (i == 0) {
        if (length > 1 && this[1] == File.separatorChar) {
            // UNC or possibly network path
            i = indexOf(File.separatorChar, startIndex = 2)
            if (i >= 0) {
                i = indexOf(File.separatorChar, i + 1)
                if (i >= 0) return i + 1
                return length
            }
        }
        return 1
    }
    if (i > 0 && this[i - 1] == ':') return i + 1
    if (i == -1 && contains(':')) return length
    return 0
}

val File.isRooted: Boolean
    get() = path.getRootLength() > 0
