/*
 * Binds a home video theme row: the time label starts at the full play time, and PlayerFactory
 * creates a player with a VideoPlayerStateHandler that drives the thumbnail and the countdown
 * timer. releasePlayer stops playback without releasing the player.
 */
package app.home3

import androidx.appcompat.widget.AppCompatTextView
import app.analytics.event.HomeItem
import com.vellenor.data.local.entity.toVideoTime
import app.databinding.MainBinding9
import app.extensions.PlayerFactory
import app.list.BindingViewHolder
import app.list.ListItem
import com.google.android.exoplayer2.ui.PlayerView
import com.vellenor.data.local.entity.Home
import com.vellenor.ui.main.MainViewModel
import io.reactivex.rxjava3.disposables.Disposable

class VideoViewHolder(
  val binding: MainBinding9,
  model: MainViewModel
) : BindingViewHolder<ListItem>(binding) {

  /**
   * Set and disposed by VideoPlayerStateHandler.
   */
  var timerDisposable: Disposable? = null

  /**
   * Compared with equals on each bind to decide whether the player must be rebuilt.
   */
  var lastItem: HomeItem.VideoThemeItem? = null

  val playerView: PlayerView = binding.headerBinding.playerView

  val timeView: AppCompatTextView = binding.headerBinding.descriptionView

  override fun bind(item: ListItem) {
    super.bind(item = item as HomeItem)

    when (item) {
      is HomeItem.VideoThemeItem -> {
        val videoTheme: Home.HomePayload.VideoTheme = item.videoTheme
        val video = videoTheme.video
        val playTime = video.playTime
        val updated = playTime.toVideoTime()

        timeView.text = updated
        // An equal item keeps its running player; a different one releases the old player before
        // creating the new one.
        if (item != lastItem) {
          lastItem = item

          // Recreate the player only when the item changed
          playerView.player?.release()
          playerView.player = PlayerFactory.createPlayer(
              playerView.context,
              video.videoUrl,
              true,
              item.autoPlay,
              true,
              false,
              VideoPlayerStateHandler(holder = this@VideoViewHolder, item = item)
          )
        }
      }
      else -> Unit
    }
  }

  fun releasePlayer() {
    with(playerView) {
      player?.run {
        stop()
        playWhenReady = false

        PlayerFactory.playerListener?.let { removeListener(it) }
      }
    }
  }
}
