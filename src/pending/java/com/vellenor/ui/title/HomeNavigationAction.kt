package com.vellenor.ui.title

import com.vellenor.R
import common.navigateToScreen
import navigation.Screen

/**
 * Navigates from the title screen to Home.
 */
class HomeNavigationAction(
    val fragment: TitleFragment
) : () -> Unit {

    /**
     * This uses the title-to-home action id, so it must run from the title screen.
     */
    override operator fun invoke() {
        fragment.navigateToScreen(R.id.action_titleFragment_to_homeFragment, Screen.Home.Default)
    }
}
