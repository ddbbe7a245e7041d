/*
 * Helpers that navigate with a NavController only when the target can be reached, rather than
 * letting a bad id escape as an exception.
 */
package app.extensions

import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.vellenor.R

inline fun NavController.navigateIfActionExists(
    @IdRes resId: Int, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?
) {
    // A null current destination, or an action id it cannot resolve, skips navigation without any
    // error.
    if (currentDestination?.getAction(resId) != null) {
        navigate(resId, args, navOptions, navigatorExtras)
    }
}

/**
 * Navigates to the [MenuItem]'s destination.
 *
 * @return true on success or false if the destination could not be navigated to.
 */
fun navigateFromMenuItem(
    item: MenuItem, navController: NavController, args: Bundle?
): Boolean {
    // Items without secondary-category order pop back to the graph's start destination
    val popUpToId: Int = if ((item.order and 0x30000) == 0) {
        // Descends through nested graphs to the first start destination that is not itself a
        // graph; e.g. a root graph starting at graph A, which starts at home, yields home's id. A
        // missing start node throws.
        var node: NavDestination = navController.graph
        while (node is NavGraph) {
            node = node.findNode(node.startDestinationId)!!
        }
        node.id
    } else {
        -1
    }

    val options = NavOptions.Builder()
        .setLaunchSingleTop(true)
        .setPopUpTo(popUpToId, false).setEnterAnim(R.anim.nav_default_enter_anim)
        .setExitAnim(R.anim.nav_default_exit_anim).setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
        .setPopExitAnim(R.anim.nav_default_pop_exit_anim).build()
    return try {
        // navigate throws IllegalArgumentException when the item id cannot be resolved from the
        // current destination, and that failure is returned as false.
        navController.navigate(item.itemId, args, options)
        true
    } catch (e: IllegalArgumentException) {
        false
    }
}
