/*
 * Exposes a video viewer use case as a player controller for dispatching actions, and republishes
 * its URL, fullscreen and navigation streams for the fragment.
 */
package com.vellenor.ui.videoviewer

import videoplayback.PlayerController
import videoplayback.VideoViewerUseCase
import viewmodel.BaseViewModel

class VideoViewerViewModel(playerController: VideoViewerUseCase) : BaseViewModel(playerController) {

    val playerController: PlayerController = playerController
    val videoUrl = playerController.videoUrl
    val fullscreenState = playerController.fullscreenState
    val navigationEvent = playerController.navigationEvent

}
