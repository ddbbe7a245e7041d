package app.home3

import com.vellenor.data.local.entity.Video
import com.vellenor.data.local.entity.toVideoTime

class VideoTimeUpdater(
  val holder: VideoViewHolder,
  val video: Video
) : Function1<Long, Unit> {
  /**
   * The tick value is unused. With no player the position is 0. The offset makes 1800 ms count as
   * 2 s.
   */
  override fun invoke(it: Long) {
    // Current play position in seconds, counted with a 200 ms offset
    val position = holder.playerView.player
        ?.run {
          (this.currentPosition + 200) / 1000
        }
        ?: 0L

    // Remaining time = Play time minus Current play position
    val updated = (video.playTime - position).toVideoTime()

    holder.timeView.text = updated
  }
}
