/*
 * Empty abstract base that fixes BaseUseCase's event type to BannerEvent.
 */
package app.banner.mapping

import app.usecase.BaseUseCase

abstract class BannerBaseViewModel : BaseUseCase<BannerEvent>() {

}
