/*
 * Decodes the image behind a uri into a small square bitmap, or returns null when decoding fails.
 * On API 28 and later it decodes with ImageDecoder; on older levels it uses MediaStore and then
 * reads the EXIF orientation to rotate the pixels. The result is scaled so its width is at most
 * size and then center-cropped to a square. Every step reads ScreenUtils.context, so that context
 * must be assigned before the first call.
 */
package app.resources

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.logging.Logger2
import java.io.IOException
import kotlin.math.min
import kotlin.math.roundToInt

object BitmapLoader {
    /**
     * Try to load the thumbnail of the image. Return null if it's not a image.
     * Crop the bitmap to square.
     */
    fun loadThumbnail(uri: Uri, size: Int): Bitmap? {
        var original: Bitmap? = null

        try {
            // Any exception from either decoder is logged and leaves original null, which makes
            // the method return null.
            original = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ScreenUtils.context.contentResolver?.let {
                    ImageDecoder.createSource(it, uri)
                        .let { source -> ImageDecoder.decodeBitmap(source) }
                }
            } else {
                MediaStore.Images.Media.getBitmap(ScreenUtils.context.contentResolver, uri)
            }
        } catch (e: Exception) {
            Logger2.log("fail to get bitmap - $e")
        }

        if (original == null) return null

        /**
         * Check EXIF orientation value on API levels below 28
         */
        var rotate = 0f

        // The labelled run lets return@exif leave only this block when EXIF parsing fails, so
        // decoding still goes on with rotate kept at 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) run exif@{
            val input = ScreenUtils.context.contentResolver.openInputStream(uri)

            var exif: ExifInterface

            try {
                exif = ExifInterface(input!!);
            } catch (e: IOException) {
                e.printStackTrace();
                input?.close()
                rotate = 0f
                return@exif
            }

            input!!.close()

            // Only the three pure rotations are handled; flips, transposes and a missing tag all
            // leave rotate at 0.
            when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270f
            }
        }

        try {
            /**
             * Apply the rotation
             */
            val matrix = Matrix()
            // The bitmap is rotated about its center; createBitmap fits the result to the rotated
            // bounds, so a 90 or 270 degree turn swaps width and height.
            matrix.setRotate(rotate, original!!.width.toFloat() / 2, original.height.toFloat() / 2)
            original = Bitmap.createBitmap(original, 0, 0, original.width, original.height, matrix, true)
        } catch (e: IOException) {
            e.printStackTrace();
        }

        if (original != null)
        /**
         * Crop the bitmap for ratio 1:1
         * and resize bitmap size to provided size
         */
            original = original.let {
                // Landscape example: a 4000x3000 image with size 396 scales to 396x297, then
                // xOffset (396-297)/2=49 crops it to 297x297. Portrait 3000x4000 scales to
                // 396x528, yOffset 66 gives 396x396.
                val smallestSize = min(size, min(it.height, it.width))
                val resized = Bitmap.createScaledBitmap(it, smallestSize, (smallestSize * (it.height.toFloat() / it.width)).roundToInt(), false)

                if (resized != null) {
                    val minSize = Math.min(resized.height, resized.width)

                    val xOffset = if (resized.height > resized.width) 0 else (resized.width - resized.height) / 2
                    val yOffset = if (resized.height > resized.width) (resized.height - resized.width) / 2 else 0

                    Bitmap.createBitmap(resized, xOffset, yOffset, minSize, minSize)
                } else {
                    resized
                }
            }

        return original
    }
}
