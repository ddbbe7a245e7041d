/*
 * Builds a prepared ExoPlayer for one video URL. It applies repeat, starting volume, autoplay and
 * audio focus, and picks an HLS or progressive source from the URL. Each call attaches a listener
 * that passes every loading change to onLoaded and logs the elapsed time. The object keeps mutable
 * state shared across calls: loadcount grows by one per player, and playerListener holds only the
 * most recently created listener.
 */
package app.extensions

import android.content.Context
import app.logging.Logger
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

object PlayerFactory {
    fun createPlayer(context: Context, videoUrl: String, mutedInitially: Boolean, playWhenReady: Boolean, loop: Boolean, audioFocus: Boolean, onLoaded: (Boolean) -> Unit): SimpleExoPlayer {
        val exoPlayer = SimpleExoPlayer.Builder(context).build()

        if (loop) exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE)
        var initialVolume = if (mutedInitially) 0f else 1f
        exoPlayer.setVolume(initialVolume)
        val userAgent: String = Util.getUserAgent(context, context.applicationInfo.name)
        val mediaItem = MediaItem.Builder().setUri(videoUrl).build()
        val mediaSources = fetchMediaSource(mediaItem, context, userAgent, videoUrl)
        exoPlayer.setMediaSource(mediaSources)
        exoPlayer.prepare()
        if (playWhenReady) exoPlayer.playWhenReady = true

        // Captured after prepare, so the logged time runs from this point rather than from when
        // the player was built.
        val time = System.currentTimeMillis()
        exoPlayer.addListener(object : Player.Listener {
            override fun onIsLoadingChanged(isLoading: Boolean) {
                onLoaded.invoke(isLoading)
                if (isLoading) {
                    // loadcount is read when the callback fires, not stored per player: once a
                    // second player exists, loading logs from both players show 2.
                    Logger.e("exoPlayer loadingTime count: $loadcount   ${System.currentTimeMillis()-time}")
                }
            }
        }.also {
            // Each call overwrites this reference; earlier listeners stay attached to their own
            // players.
            playerListener = it
        })
        loadcount++

        val audioAttributes = AudioAttributes.Builder().setContentType(3).setUsage(1).build()
        // When audioFocus is true, the player handles audio focus itself.
        exoPlayer.setAudioAttributes(audioAttributes, audioFocus)

        return exoPlayer
    }

    var loadcount = 0
    var playerListener: Player.Listener? = null

    private fun fetchMediaSource(
        mediaItem: MediaItem, context: Context, userAgent: String, videoUrl: String
    ): MediaSource {
        val dataSourceFactory = DefaultDataSourceFactory(context, userAgent)
        // Matches m3u8 anywhere in the URL, for example in a query parameter, not only as the
        // extension.
        return if (videoUrl.contains("m3u8")) {
            val factory = HlsMediaSource.Factory(dataSourceFactory)
            factory.createMediaSource(mediaItem)
        } else {
            val progressiveMediaSource_Factory = ProgressiveMediaSource.Factory(dataSourceFactory)
            progressiveMediaSource_Factory.createMediaSource(mediaItem)
        }
    }
}
