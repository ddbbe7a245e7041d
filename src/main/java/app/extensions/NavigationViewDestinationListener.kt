/*
 * Keeps a bottom navigation menu's checked item in step with the NavController's current
 * destination, holding the view only weakly so that it can be collected.
 */
package app.extensions

import android.os.Bundle
import androidx.core.view.iterator
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.lang.ref.WeakReference

/** A destination change listener to notify the [BottomNavigationView][this] */
internal class NavigationViewDestinationListener(
    private val viewReference: WeakReference<BottomNavigationView>,
    private val navController: NavController
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val view = viewReference.get()
        // Once the view has been collected, the listener unregisters itself so that it is no
        // longer called.
        if (view == null) {
            navController.removeOnDestinationChangedListener(this)
            return
        }

        for (item in view.menu) {
            val destId = item.itemId

            // Walk up the destination hierarchy looking for the item's id
            var node: NavDestination? = destination
            // Stops at the item's id or at the root graph; e.g. a detail screen inside a tab's
            // nested graph checks that tab's item.
            while (node!!.id != destId && node.parent != null) {
                node = node.parent
            }

            node = node?.takeIf { it.id == destId }
            if (node != null) {
                item.isChecked = true
            }
        }
    }
}
