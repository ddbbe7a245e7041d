/*
 * Declares conversion from a navigation Route to an integer destination id.
 */
package app.bundle

import app.nav.Route

interface ScreenIdProvider {
    fun toScreenId(screen: Route): Int
}
