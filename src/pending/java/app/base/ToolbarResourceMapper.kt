/*
 * Maps a route to the toolbar state produced by the holder's toolbarResourceProvider.
 */
package app.base

import app.nav.Route
import app.toolbar.ToolbarState
import iu.i_2

class ToolbarResourceMapper<T, R>(
    private val toolbarHolder: BaseFragment2<*, *>
) : i_2<Route, ToolbarState> {

    override fun apply(route: Route): ToolbarState =
        toolbarHolder.toolbarResourceProvider.toItems(route)
}
