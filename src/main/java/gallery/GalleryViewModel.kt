/*
 * Declares an abstract base use case parameterised by gallery actions.
 */
package gallery

import app.usecase.BaseUseCase

abstract class GalleryViewModel : BaseUseCase<GalleryAction>()
