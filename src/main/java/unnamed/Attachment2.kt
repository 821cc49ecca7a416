/*
 * Pairs an attachment's original uri string with its UploadAttachment and classifies it by the
 * extension of the file name read from that upload. isImage and isVideo test the name against
 * fixed extension lists. Equality and hashing use both constructor values, so two instances built
 * from the same uri and upload compare equal and hash alike. A typealias exposes the class as
 * Attachment.
 */
package unnamed

import android.net.Uri
import com.melvinia.beacon.internal.presentation.extensions.isExtensionValid
import com.melvinia.beacon.internal.presentation.extensions.nameWithExtension

class Attachment2(val originalUri: String, val documentFileCompat: UploadAttachment) {
    companion object {
        private val excelExtensions = listOf("xls", "xlsm", "xlsx")
        private val pdfExtensions = listOf("pdf")
        private val imageExtensions = listOf("png", "jpeg", "jpg", "bmp")
        private val codeExtensions = listOf(
            "asp", "aspx", "axd", "asx", "asmx", "ashx", "c", "cpp", "css", "cfm", "yaws", "swf",
            "h", "html", "htm", "xhtml", "jhtml", "jsp", "jspx", "wss", "do", "action", "js", "pl",
            "php", "php4", "php4", "phtml", "py", "rb", "rhtml", "shtml", "xml", "rss", "svg",
            "cgi", "dll", "sh", "swift", "vb", "cs", "class", "kava"
        )
        private val audioExtensions = listOf(
            "aif", "cda", "mid", "midi", "mp3", "mpa", "ogg", "wav", "wma", "wpl"
        )
        private val zipExtensions = listOf("zip", "tgz", "rar", "7z")
        private val wordExtensions = listOf("doc", "docx")
        private val textExtensions = listOf("txt")
        private val powerpointExtensions = listOf("ppt", "pptx")
        /**
         * gif is listed here and not among the image extensions, so a name like clip.gif makes
         * isVideo true and isImage false.
         */
        private val videoExtensions = listOf("flv", "mov", "ogg", "ogv", "gif", "avi", "wmv", "mp4", "mpg", "mpeg", "3gp")
    }

    /**
     * Recomputed from documentFileCompat on every access; nothing is cached.
     */
    val fileName: String
        get() = documentFileCompat.nameWithExtension()

    /**
     * Parses originalUri again on each call.
     */
    fun toUri(): Uri = Uri.parse(originalUri)

    /**
     * Example: a file name ending in jpg matches imageExtensions, so this returns true.
     */
    fun isImage(): Boolean = fileName.isExtensionValid(imageExtensions)

    fun isVideo(): Boolean = fileName.isExtensionValid(videoExtensions)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Attachment2) return false

        if (originalUri != other.originalUri) return false
        if (documentFileCompat != other.documentFileCompat) return false

        return true
    }

    /**
     * Uses the same two fields as equals, so equal instances always share a hash code.
     */
    override fun hashCode(): Int {
        var result = originalUri.hashCode()
        result = 31 * result + documentFileCompat.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints the name Attachment, which matches the typealias below.
        return "Attachment(originalUri=$originalUri, documentFileCompat=$documentFileCompat)"
    }
}

typealias Attachment = Attachment2
