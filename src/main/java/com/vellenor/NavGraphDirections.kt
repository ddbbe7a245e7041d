/*
 * Builds the directions for the graph's global actions: each function wraps one action id in
 * ActionOnlyNavDirections, so no arguments reach the destination.
 */
package com.vellenor

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The navigation graph's global actions that the screens navigate with (nav_graph.xml).
 */
object NavGraphDirections {
    /**
     * A new object is made on each call; navigating with it fails if the action id is not
     * reachable from the current destination.
     */
    fun actionGlobalHomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_homeFragment)

    fun actionGlobalProfileFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_profileFragment)

    fun actionGlobalMyPageFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_myPageFragment)

    fun actionGlobalTitleFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_titleFragment)
}
