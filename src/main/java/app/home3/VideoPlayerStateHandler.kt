/*
 * Reacts to play-state changes of a home video: the thumbnail and icon show only while stopped,
 * and playing starts a timer that refreshes the remaining time every second.
 */
package app.home3

import android.view.View
import app.analytics.event.HomeItem
import app.extensions.subscribeBy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class VideoPlayerStateHandler(
  val holder: VideoViewHolder,
  val item: HomeItem.VideoThemeItem
) : Function1<Boolean, Unit> {
  override fun invoke(play: Boolean) {
    val video = item.videoTheme.video

    holder.binding.headerBinding.run {
      thumbnailView.visibility = if (!play) View.VISIBLE else View.GONE

      iconView.visibility = if (play) View.GONE else View.VISIBLE
    }

    // The old timer is always disposed first, so at most one timer runs and stopping halts the
    // countdown.
    holder.timerDisposable?.dispose()

    if (play) {
      holder.timerDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeBy(
              onNext = VideoTimeUpdater(holder = holder, video = video)
          )
    }
  }
}
