package ui.binding

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.appcompat.widget.AppCompatImageView

/**
 * Loads the image at [url] into [view], decoded down to about [size] pixels on its longer side;
 * posted to the view's message queue.
 */
class ImageLoadTask(
    private val view: AppCompatImageView,
    private val url: String,
    private val size: Int
) : Runnable {

    override fun run() {
        val uri = Uri.parse(url)
        val resolver = view.context.contentResolver
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sampleSize = 1
        while (size > 0 && maxOf(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= size) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        resolver.openInputStream(uri)?.use { view.setImageBitmap(BitmapFactory.decodeStream(it, null, options)) }
    }
}
