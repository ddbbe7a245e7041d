/*
 * Base type that joins the ShareEvent use case to the activity result listener that ShareViewModel
 * implements.
 */
package app.share

import app.nav.ResultListener
import app.usecase.BaseUseCase

abstract class ShareViewModelBase : BaseUseCase<ShareEvent>(), ResultListener
