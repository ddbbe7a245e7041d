/*
 * Pauses the fragment's media player when audio focus is lost and restarts it when focus returns.
 * The fragment's audioPaused flag records that this listener did the pausing, so a regain restarts
 * only playback it stopped. Only a permanent loss also gives focus up, and every restart calls the
 * fragment's requestAudioFocus2.
 */
package app.episode.callbacks

import android.content.Context
import android.media.AudioManager
import com.vellenor.ui.episode.EpisodeFragment

internal class AudioFocusListener(private val fragment: EpisodeFragment) : AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(focusChange: Int) {
        val player = fragment.mediaPlayer

        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS,
            -> {
                if (player.isPlaying) {
                    player.pause()
                    // Set only when a playing player was paused here. If the player was already
                    // stopped, the flag stays false and a later gain leaves it stopped.
                    fragment.audioPaused = true

                    // Focus is abandoned once paused, on a permanent loss only. Other focus changes,
                    // such as ducking, fall through untouched.
                    if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                        val am = fragment.context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                        am.abandonAudioFocus(fragment.audioFocusListener)
                    }
                }
            }
            AudioManager.AUDIOFOCUS_GAIN,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT,
            -> {
                // A gain with no pause pending does nothing, for example when focus returns while
                // nothing was playing.
                if (fragment.audioPaused) {
                    player.start()
                    fragment.audioPaused = false
                    fragment.requestAudioFocus2()
                }
            }
        }
    }
}
