package app.episode.callbacks

import androidx.appcompat.widget.AppCompatImageView
import com.vellenor.ui.episode.EpisodeFragment

internal class FadeOutRunnable(
    private val view: AppCompatImageView,
    private val fragment: EpisodeFragment,
    private val delay: Long,
) : Runnable {
    /**
     * Slides the cuttoon guide right by this view's width while fading it out, over 150ms after the given
     * delay.
     */
    override fun run() {
        fragment.binding.ivCuttoonGuide.animate()
            .translationX(view.width.toFloat())
            .alpha(0f)
            .setStartDelay(delay)
            .setDuration(150L)
            .start()
    }
}
