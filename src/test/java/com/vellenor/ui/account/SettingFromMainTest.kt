package com.vellenor.ui.account

import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitText
import com.vellenor.testing.awaitValue
import com.vellenor.testing.findTextView
import com.vellenor.testing.finger
import com.vellenor.testing.launchMain
import com.vellenor.testing.waitFor
import com.vellenor.ui.alarm.AlarmFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import popup.ChildFragment
import com.vellenor.data.local.entity.VideoAutoplayStatus
import com.vellenor.testing.awaitFirst
import android.widget.CompoundButton
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.vellenor.testing.navController

/**
 * From MainActivity: the settings screen (opened from my page's header name,
 * which the code routes there) and the push settings link.
 */
@Config(qualifiers = "w360dp-h1600dp")
class SettingFromMainTest : AppTest() {

    /** Settings show the signed-in reader's account; logging out (the dialog's yes) ends the session. */
    @Test
    fun settingsShowTheAccountAndLogOut() {
        signInReader()
        launchMain().use { controller ->
            val activity = controller.get()
            // A finger on the name (not the header's coin tap area over it) opens settings
            val name = activity.openMyPage().binding.badgeText.also { name -> waitFor { name.text.toString() == "Reader" && name.width > 0 } }
            name.finger()
            assertNotNull("the name opens settings", activity.awaitScreen(R.id.settingFragment))
            assertNotNull("the account's email shows", activity.awaitText("reader@vellenor.test"))
            assertNotNull("rows read as plain text", activity.awaitText("FAQ"))
            assertNull("no row reads as its resource name", activity.window.decorView.findTextView("Setting faq"))
            activity.tap(application.getString(R.string.setting_logout))
            awaitDialog(application.getString(R.string.logout_confirm_message))!!.confirm()
            waitFor { component.userSession.get().accessToken.isNullOrEmpty() }
            assertTrue("the tokens are gone", component.userSession.get().accessToken.isNullOrEmpty())
            assertEquals(1, backend.received("POST /accounts/sign-out").size)
        }
    }

    /** The vellenor://pushSettings link opens the alarm settings; switching new-episode pushes off is kept. */
    @Test
    fun pushSettingsLinkSwitchesNewEpisodePushOff() {
        signInReader()
        launchMain("vellenor://pushSettings").use { controller ->
            val activity = controller.get()
            assertTrue(activity.awaitScreen(R.id.alarmFragment) is AlarmFragment)
            val title = activity.awaitText(application.getString(R.string.alarm_episode_update))!!
            val row = title.parent as View
            assertTrue(row.findViewById<CompoundButton>(R.id.sw_alarm).isChecked)
            row.performClick()
            waitFor { !component.syncService.get().isNewEpisodePushOn() }
            assertFalse("the choice is kept", component.syncService.get().isNewEpisodePushOn())
        }
    }

    /**
     * The settings' video autoplay row opens its bottom sheet, which lists the choices; the
     * one tapped is kept and comes back to settings (result 210527), whose row then shows it.
     */
    @Test
    fun videoAutoplayChoiceIsKeptAndShown() {
        launchMain().use { controller ->
            val activity = controller.get()
            val myPage = activity.openMyPage()
            val home = activity.navController.currentDestination!!.id
            myPage.binding.badgeText.performClick()
            val setting = activity.awaitScreen(R.id.settingFragment)!!
            activity.tap(application.getString(R.string.setting_video_autoplay))
            val sheet = awaitValue { setting.childFragmentManager.findFragmentByTag(ChildFragment.TAG)?.view }!!
            val wifi = application.getString(R.string.setting_video_autoplay_wifi)
            assertNotNull(awaitValue { sheet.findText(application.getString(R.string.setting_video_autoplay_all)) })
            var choice: View = awaitValue { sheet.findText(wifi) }!!
            while (!choice.hasOnClickListeners()) choice = choice.parent as View
            choice.performClick()
            assertNotNull("the row shows the choice", activity.awaitText(wifi))
            assertEquals(VideoAutoplayStatus.WIFI, component.offlineUseCase.get().getStatus().awaitFirst())
            // The toolbar's arrow goes back, as Back does, to my page
            val toolbar = setting.requireView().findViewById<Toolbar>(R.id.toolbar)
            (0 until toolbar.childCount).map(toolbar::getChildAt).single { it is ImageButton }.performClick()
            waitFor { activity.navController.currentDestination?.id == home }
            assertEquals("my page shows again", home, activity.navController.currentDestination?.id)
        }
    }
}
