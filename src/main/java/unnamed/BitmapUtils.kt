/*
 * Renders views into bitmaps and rewrites image files on disk, either rotating them to match their
 * EXIF orientation or decoding them at reduced size and re-encoding them. Decoding takes two
 * passes: a bounds-only pass reads the dimensions, calculateInSampleSize picks a power-of-two
 * factor, and a fresh stream decodes the pixels. The methods catch Exception and OutOfMemoryError
 * themselves, so a failure returns quietly, or yields null or the source bitmap, instead of
 * throwing.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.view.View

import androidx.exifinterface.media.ExifInterface

import java.io.FileInputStream
import java.io.FileOutputStream

object BitmapUtils {

    fun renderToBitmap(view: View, width: Int, height: Int): Bitmap {
        val iconWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val iconHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // EXACTLY specs force the view to exactly width by height; measure must come before
        // layout, and layout before draw, or the view draws with stale bounds.
        view.measure(iconWidth, iconHeight)
        view.layout(0, 0, width, height)
        view.draw(canvas)
        return bitmap
    }

    fun fixOrientation(output: String) {
        try {
            val exif = ExifInterface(output)
            val orientation = exif.getAttribute(ExifInterface.TAG_ORIENTATION)
            // A non-numeric tag makes toInt throw NumberFormatException, which the catch below
            // swallows, so the file is left alone.
            if (orientation == null || orientation.toInt() == ExifInterface.ORIENTATION_NORMAL) {
                return
            }

            // Flip and transpose orientations map to 0, so rotateBitmap hands back the source and
            // the file is re-saved unrotated.
            val rotationAngle = when (orientation.toInt()) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }

            BitmapFactory.decodeFile(output)?.apply {
                val rotated = rotateBitmap(this, rotationAngle)
                // Overwrites the same path at quality 100.
                saveBitmap(rotated, output, 100)
            }
        } catch (noAction: Exception) {
        } catch (noAction: OutOfMemoryError) {
        }
    }

    fun rotateBitmap(source: Bitmap, degrees: Int): Bitmap = if (degrees == 0) source else {
        val matrix = Matrix()
        // Rotating about the centre and passing the matrix to createBitmap gives a bitmap sized to
        // the rotated bounds, so 90 degrees turns a 400x300 image into 300x400.
        matrix.setRotate(degrees.toFloat(), source.width / 2.0F, source.height / 2.0F)
        try {
            Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        } catch (noAction: Exception) {
            source
        } catch (noAction: OutOfMemoryError) {
            source
        }
    }

    fun saveBitmap(source: Bitmap, output: String, qualityLevel: Int) {
        var out: FileOutputStream? = null
        try {
            out = FileOutputStream(output)
            // compress's boolean result is ignored, so a failed encode is not reported.
            source.compress(compressFormat, qualityLevel, out)
            out.flush()
        } catch (noAction: Exception) {
        } catch (noAction: OutOfMemoryError) {
        } finally {
            out?.close()
        }
    }

    fun downscaleAndSave(source: String, output: String, maxSize: Int, qualityLevel: Int) {
        try {
            val bitmap = decodeSampledBitmap(source, maxSize) ?: return
            saveBitmap(bitmap, output, qualityLevel)
            // saveBitmap catches its own errors, so recycle still runs after a failed save; the
            // bitmap must not be used afterwards.
            bitmap.recycle()
        } catch (noAction: Exception) {
        } catch (noAction: OutOfMemoryError) {
        }
    }

    fun decodeSampledBitmap(source: String, maxSize: Int): Bitmap? {
        var inputStream: FileInputStream? = null
        var sampled: Bitmap? = null

        try {
            inputStream = FileInputStream(source)
            val options = BitmapFactory.Options()
            // In bounds-only mode decodeStream fills only outWidth and outHeight and allocates no
            // pixels.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(inputStream, null, options)

            options.inJustDecodeBounds = false
            options.inSampleSize = calculateInSampleSize(options, maxSize)
            options.inPreferredConfig = config
            // The first stream is consumed by the bounds pass, so reopen the file for the real decode
            inputStream.close()
            inputStream = FileInputStream(source)
            sampled = BitmapFactory.decodeStream(inputStream, null, options)
        } catch (noAction: Exception) {
        } catch (noAction: OutOfMemoryError) {
        } finally {
            inputStream?.close()
        }

        return sampled
    }

    fun calculateInSampleSize(sourceOptions: BitmapFactory.Options, maxSize: Int): Int {
        var inSampleSize = 1
        // Doubles until both sides fit: 4000x3000 with maxSize 1024 gives 4000, then 2000, then
        // 1000 and 750, so the result is 4. If the bounds pass failed and left the sizes at -1,
        // the loop never runs and the result is 1.
        while ((sourceOptions.outHeight / inSampleSize > maxSize) or (sourceOptions.outWidth / inSampleSize > maxSize)) {
            inSampleSize *= 2
        }
        return inSampleSize
    }
}
