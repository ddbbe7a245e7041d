package app.usecase

import app.nav.Screen

/**
 * Sets screenFlow to screen; each call replaces the previous value.
 */
internal suspend fun BaseUseCase<*>.screenCoroutine(screen: Screen): Unit {
    screenFlow.value = screen
}
