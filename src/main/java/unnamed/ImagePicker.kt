/*
 * Lets an activity pick an image from gallery apps or the camera and leaves the result as a JPEG
 * in the activity's cache directory. startPickerChooser must run first, because it fixes
 * outputPath, and both the camera intent's FileProvider URI and every later save depend on that
 * path. The host then forwards its result to onActivityResult, which processes it on a background
 * thread and reports through onSuccess, onCancel or onError, each posted to the main looper.
 * outputPath is the shared state: camera apps write to it directly, gallery images are decoded and
 * saved there, and both are then rewritten in place.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileNotFoundException
import kotlin.concurrent.thread

class ImagePicker(
    private val activity: Activity,
    private val fileProviderName: String,
    private val onSuccess: () -> Unit,
    private val onCancel: () -> Unit = {},
    private val onError: () -> Unit = {},
    private val maxPictureSize: Int = 2024,
    private val qualityLevel: Int = 100
) {
    // Empty until startPickerChooser runs; callers read the finished image from here after
    // onSuccess.
    var outputPath = ""
        private set
    // Bound to the main looper so the callbacks run on the UI thread even though results are
    // processed on a worker thread.
    private val handler = Handler(Looper.getMainLooper())

    init {
        activity.cacheDir.prepareCacheDir()
    }

    companion object

    fun onActivityResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            // Decoding and compressing happen off the main thread, and the outcome comes back
            // through handler.
            Activity.RESULT_OK -> thread {
                if (isCameraResult(data)) {
                    processOutputImage()
                } else {
                    handleGalleryResult(data)
                }
            }
            Activity.RESULT_CANCELED -> notifyCancel()
            else -> notifyError()
        }
    }

    fun startPickerChooser(
        canChooseFromGallery: Boolean,
        canChooseFromCamera: Boolean,
        chooserTitle: String,
        requestCode: Int
    ) {
        // Must be assigned before createCameraIntent runs, because its outputUri is built from
        // this path.
        outputPath = createOutputPath()
        val intents = mutableListOf<Intent>().also {
            it.ifTrue(canChooseFromGallery) { addAll(queryGalleryIntents()) }
            it.ifTrue(canChooseFromCamera) { addAll(queryActivityIntents(createCameraIntent())) }
        }
        val chooserIntent = createChooserIntent(chooserTitle, intents)
        activity.startActivityForResult(chooserIntent, requestCode)
    }

    // The same path is passed as both source and destination, so the file at outputPath is
    // rewritten in place.
    private fun compressImage(outputPath: String) {
        BitmapUtils.fixOrientation(outputPath)
        BitmapUtils.downscaleAndSave(outputPath, outputPath, maxPictureSize, qualityLevel)
    }

    // The first intent becomes the chooser target and the rest are offered as initial intents;
    // with no candidates, the chooser wraps a plain GET_CONTENT image intent instead.
    private fun createChooserIntent(
        dialogTitle: String,
        intents: List<Intent>
    ) = Intent.createChooser(intents.firstOrNull() ?: createGetContentIntent(), dialogTitle)
        .ifTrue(intents.isNotEmpty()) {
            putExtras(
                Intent.EXTRA_INITIAL_INTENTS to intents.drop(
                    n = 1
                ).toTypedArray<Parcelable>()
            )
        }

    // The Boolean is whatever Handler.post returns for the posted callback; any exception during
    // compression is reported through onError instead.
    private fun processOutputImage(): Boolean = try {
        compressImage(outputPath)
        notifySuccess()
    } catch (e: Exception) {
        notifyError()
    }

    // A missing Intent, a missing URI, or a failed decode or save all end in onError; on success
    // the bitmap is saved, recycled, then compressed like a camera image.
    private fun handleGalleryResult(data: Intent?) {
        data?.let {
            try {
                it.data
                    ?.let(::decodeBitmap)
                    ?.let { bitmap ->
                        BitmapUtils.saveBitmap(bitmap, outputPath, qualityLevel)
                        bitmap.recycle()
                        compressImage(outputPath)
                        notifySuccess()
                    }
                    ?: throw IllegalArgumentException()
            } catch (e: Exception) {
                notifyError()
            }
        } ?: notifyError()
    }

    private fun decodeBitmap(data: Uri): Bitmap {
        val parcelFileDescriptor = activity.contentResolver
            .openFileDescriptor(data, "r") ?: throw FileNotFoundException()
        val bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.fileDescriptor)
        parcelFileDescriptor.close()
        return bitmap
    }

    private fun createGetContentIntent() = Intent().apply {
        action = Intent.ACTION_GET_CONTENT
        type = "image/*"
        addCategory(Intent.CATEGORY_OPENABLE)
    }

    // Handlers for GET_CONTENT are preferred; ACTION_PICK on external images is queried only when
    // no activity resolves GET_CONTENT.
    private fun queryGalleryIntents(): List<Intent> {
        val intents = mutableListOf<Intent>()
        intents.addAll(queryActivityIntents(createGetContentIntent()))
        if (intents.isEmpty()) {
            intents.addAll(queryActivityIntents(createPickIntent()))
        }
        return intents
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun queryActivityIntents(
        intent: Intent
    ): List<Intent> = activity
        .packageManager
        .queryIntentActivities(intent, 0)
        .asSequence()
        .map(ResolveInfo::activityInfo)
        .map {
            // Each resolving activity gets its own copy of the intent, pinned to its component and
            // package, so the chooser lists every app separately.
            Intent(intent)
                .apply {
                    component = ComponentName(it.packageName, it.name)
                    `package` = it.packageName
                }
        }.toList()

    // Gives a path such as "<cacheDir>/<current millis>.jpg", so each chooser launch gets a fresh
    // file name.
    private fun createOutputPath() =
        "${activity.cacheDir}/${System.currentTimeMillis()}.jpg"

    private fun createCameraIntent() =
        Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtras(MediaStore.EXTRA_OUTPUT to outputUri)

    private fun createPickIntent() =
        Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        ).apply {
            type = "image/*"
        }

    private val outputUri
        get() = FileProvider.getUriForFile(
            activity,
            fileProviderName,
            File(outputPath)
        )

    // A result with no data URI, or whose action is IMAGE_CAPTURE, is taken as a camera shot that
    // was already written to outputPath.
    private fun isCameraResult(
        data: Intent?
    ) = data?.data == null ||
        data.action?.let { it == MediaStore.ACTION_IMAGE_CAPTURE } == true

    private fun notifyCancel() = handler.post { onCancel() }
    private fun notifySuccess() = handler.post { onSuccess() }
    private fun notifyError() = handler.post { onError() }
}
