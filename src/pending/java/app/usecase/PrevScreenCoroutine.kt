package app.usecase

import app.nav.Screen

/**
 * Overwrites defaultScreen with screen; the body itself never suspends.
 */
internal suspend fun BaseUseCase<*>.prevScreenCoroutine(screen: Screen): Unit {
    defaultScreen.value = screen
}
