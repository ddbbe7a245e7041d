package id

import com.vellenor.data.local.entity.Season
import com.vellenor.widget.VellenorImageView

/**
 * Loads the thumbnail of a preview [episode] into [view] once the view is laid out; [requestSize]
 * is the requested image size.
 */
class PreviewImageRunnable(
    private val view: VellenorImageView,
    private val requestSize: Int,
    private val episode: Season.Episode
) : Runnable {
    override fun run() {
        view.loadImage(episode.thumbnailImageUrl, VellenorImageView.ImageType.NORMAL, requestSize = requestSize.toFloat())
    }
}
