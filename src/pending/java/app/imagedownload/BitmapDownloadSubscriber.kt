package app.imagedownload

import android.graphics.Bitmap
import app.logging.Logger2
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.image.CloseableBitmap
import com.facebook.imagepipeline.image.CloseableImage
import com.vellenor.data.exception.VelleNorFrescoException
import gu.p_2

class BitmapDownloadSubscriber(
    val callback: p_2<Bitmap>,
    val url: String
): BaseDataSubscriber<CloseableReference<CloseableImage>>() {
    override fun onNewResultImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
        val result = dataSource.result
        val image = result?.get()

        // Only a CloseableBitmap yields a Bitmap; a null result or any other image type goes to
        // callback.a.
        if (image is CloseableBitmap) {
            val bitmap = image.underlyingBitmap
            callback.b(bitmap)
        } else {
            val throwable = VelleNorFrescoException("image is none CloseableBitmap")
            callback.a(throwable)
        }
    }

    override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
        val throwable = dataSource.failureCause
        // A missing failure cause is replaced with an exception, so callback.a always gets a
        // non-null throwable.
        if (throwable == null) {
            val exception = VelleNorFrescoException("failureCause is null")
            callback.a(exception)
        } else {
            Logger2.log("downloadBitmap fail - $url")
            callback.a(throwable)
        }
    }
}
