package app.zenrerex.ui

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment2
import app.nav.NavCommand
import app.nav.Route

/**
 * Navigates on [navController] (the tag talk host, not the main one) with the destination or
 * action id [from], passing [screen] and the current screen as the previous one, as
 * BaseFragment2.navigateToScreen does on the main host.
 */
fun BaseFragment2<*, *>.navigateToScreen(from: Int, screen: Route, navController: NavController) {
    val extras = Bundle().apply {
        putSerializable("screen", screen)
        putSerializable("prevScreen", viewModel.currentScreen())
    }
    navController.navigate(from, extras)
}

/**
 * A back command leaves this screen on the host that shows it.
 */
fun BaseFragment2<*, *>.handleNavigationState(command: NavCommand.Back) {
    findNavController().navigateUp()
}
