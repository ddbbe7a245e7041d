/*
 * Base for the video-list view model, binding BaseUseCase to VideoListAction.
 */
package app.videolist

import app.usecase.BaseUseCase

abstract class BaseVideoListViewModel : BaseUseCase<VideoListAction>()
