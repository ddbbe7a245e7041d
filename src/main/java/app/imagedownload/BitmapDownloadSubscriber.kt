/*
 * Adapts a Fresco image data source to an RxJava SingleEmitter. A decoded bitmap result completes
 * the Single with a copy of that bitmap, and every other outcome ends it with an error. The url is
 * used only in the failure log line.
 */
package app.imagedownload

import android.graphics.Bitmap
import app.logging.Logger2
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.image.CloseableBitmap
import com.facebook.imagepipeline.image.CloseableImage
import com.vellenor.data.exception.VelleNorFrescoException
import io.reactivex.rxjava3.core.SingleEmitter

class BitmapDownloadSubscriber(
    val callback: SingleEmitter<Bitmap>,
    val url: String
): BaseDataSubscriber<CloseableReference<CloseableImage>>() {
    override fun onNewResultImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
        val result = dataSource.result
        try {
            val image = result?.get()

            // Only a CloseableBitmap yields a Bitmap; a null result or any other image type goes to
            // callback.onError.
            if (image is CloseableBitmap) {
                val bitmap = image.underlyingBitmap
                // Copies the bitmap before the reference is closed in finally, so the emitted
                // Bitmap does not rely on memory the pipeline may free. A null config falls back
                // to ARGB_8888, and the copy is immutable.
                callback.onSuccess(bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false))
            } else {
                val throwable = VelleNorFrescoException("image is none CloseableBitmap")
                callback.onError(throwable)
            }
        } finally {
            // Runs on both branches and accepts a null result.
            CloseableReference.closeSafely(result)
        }
    }

    override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
        val throwable = dataSource.failureCause
        // A missing failure cause is replaced with an exception, so callback.onError always gets a
        // non-null throwable.
        if (throwable == null) {
            val exception = VelleNorFrescoException("failureCause is null")
            callback.onError(exception)
        } else {
            Logger2.log("downloadBitmap fail - $url")
            callback.onError(throwable)
        }
    }
}
