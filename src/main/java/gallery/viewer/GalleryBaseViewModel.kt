/*
 * Base for gallery view models, fixing the BaseUseCase state type to ViewerState.
 */
package gallery.viewer

import app.usecase.BaseUseCase

abstract class GalleryBaseViewModel : BaseUseCase<ViewerState>()
