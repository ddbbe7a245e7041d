package app.time

import app.nav.UiEvent

/**
 * The server's time as the screens hold it.
 */
object ServerTimeState {
    typealias ServerDateTime = UiEvent.ServerDateTime
}
