/*
 * Plays a video in a styled player view and drives orientation and back navigation from a player
 * controller. setupUi builds a player for each URL it receives and applies orientation and
 * fullscreen from the fullscreen state. Full-screen button taps and back presses go to the
 * controller as actions, and the navigation event then either leaves fullscreen or navigates up.
 * The lifecycle callbacks pause the player in onStop, resume it in onStart, and release it and
 * reset orientation in onDestroy.
 */
package com.vellenor.ui.videoviewer

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.vellenor.R
import app.databinding.VideoViewerBinding
import app.extensions.PlayerFactory
import app.extensions.observeInView
import videoplayback.VideoViewerAction
import app.ui.videoviewer.VideoViewerBaseFragment

class VideoViewerFragment: VideoViewerBaseFragment<VideoViewerBinding,VideoViewerViewModel>() {

    override val layoutId: Int = R.layout.fragment_video_viewer
    override val viewModelClass = VideoViewerViewModel::class
    /**
     * The callback is enabled from the start and is registered in onCreate with this fragment as
     * lifecycle owner.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.playerController.dispatch(VideoViewerAction.BackPressed)
        }
    }
    private lateinit var playerView: StyledPlayerView

    override fun setupUi() {
        playerView = binding.playerView
        observeInView(this, viewModel.videoUrl) { state ->
            playerView.player = PlayerFactory.createPlayer(playerView.context, state.url, false, true, false, true, BooleanNoOpListener)
        }
        observeInView(this, viewModel.fullscreenState) { state ->
            val orientation =
                if (state.isPortrait) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            activity?.run {
                requestedOrientation = orientation
                // Fullscreen is on exactly when the requested orientation is landscape.
                setFullscreen(orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            }
        }
        playerView.setControllerOnFullScreenModeChangedListener { viewModel.playerController.dispatch(VideoViewerAction.Fullscreen) }
        observeInView(this, viewModel.navigationEvent) {
            // In landscape the event only exits fullscreen. In any other orientation, or with no
            // activity, the fragment leaves the screen.
            when (activity?.requestedOrientation) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> viewModel.playerController.dispatch(VideoViewerAction.ExitFullscreen)
                else -> {
                    // The callback is removed first, so a later back press reaches the default
                    // handling instead of dispatching BackPressed again.
                    backCallback.remove()
                    navigateUp()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onDestroy() {
        playerView.player?.run {
            stop()
            setPlayWhenReady(false)
            // The shared PlayerFactory listener is detached and cleared before release, so it is
            // not reused with a released player.
            PlayerFactory.playerListener?.run { removeListener(this) }
            PlayerFactory.playerListener = null
            release()
        }
        activity?.run {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            setFullscreen(false)
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        playerView.player?.run {
            // Only when the player is paused does onStart re-add the shared listener and resume
            // playback; onStop does the pausing.
            if (!isPlaying) {
                PlayerFactory.playerListener?.run { addListener(this) }
                setPlayWhenReady(true)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        playerView.player?.run {
            pause()
            setPlayWhenReady(false)
        }
    }

}
