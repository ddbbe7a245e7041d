package app.toolbar

import app.nav.Route
import gu.j_2

interface ScreenItemMapper {

    /**
     * Gives the ToolbarItem values to show for the given route, wrapped in j_2.
     */
    fun toItems(screen: Route): j_2<ToolbarItem>
}
