package com.vellenor.ui.title

import app.nav.Route

/**
 * Opens [screen] in the episode viewer's nested graph with the action [actionId] of the title
 * screen, passing the title screen as the previous one.
 */
fun TitleFragment.navigateToNestedEpisode(actionId: Int, screen: Route.Episode2) {
    navigateToScreen(actionId, screen)
}
