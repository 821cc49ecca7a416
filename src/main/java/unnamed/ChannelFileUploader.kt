/*
 * Describes uploading a file to a channel for a user and connection as a Call of String, with one
 * variant that also takes an UploadProgressListener.
 */
package unnamed

import java.io.File

interface ChannelFileUploader {

    fun uploadFile(
        channelType: String,
        channelId: String,
        userId: String,
        connectionId: String,
        file: File
    ): Call<String>

    fun uploadFileWithCallback(
        channelType: String,
        channelId: String,
        userId: String,
        connectionId: String,
        file: File,
        callback: UploadProgressListener
    ): Call<String>

}
