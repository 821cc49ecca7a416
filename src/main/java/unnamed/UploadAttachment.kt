package unnamed

/**
 * A file the customer picked, as Android's document API describes it.
 */
typealias UploadAttachment = androidx.documentfile.provider.DocumentFile
