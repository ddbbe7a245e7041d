package app.mapper

import app.nav.AppEvent
import app.usecase.BaseUseCase
import com.jakewharton.rxrelay3.PublishRelay

/**
 * Fixes the type argument to ScreenAction and carries the app-wide events the title screen reacts
 * to.
 */
abstract class TitleViewModelBase : BaseUseCase<ScreenAction>() {
    val appEvents: PublishRelay<AppEvent> = PublishRelay.create()
}
