/*
 * Contract that maps a navigation Route to a stream of toolbar items.
 */
package app.toolbar

import app.nav.Route
import io.reactivex.rxjava3.core.Observable

interface ScreenItemMapper {

    fun toItems(screen: Route): Observable<ToolbarItem>
}
