/*
 * Sets the use case's defaultScreen value to the given route; nothing in it suspends.
 */
package app.usecase

import app.nav.Route as Screen

internal suspend fun BaseUseCase<*>.prevScreenCoroutine(screen: Screen): Unit {
    defaultScreen.value = screen
}
