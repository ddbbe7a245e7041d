package videoviewer

import videoplayback.VideoViewerUseCase

/**
 * The video viewer use case under the name the view-model factory builds it by.
 */
class PlayerController : VideoViewerUseCase()
