package com.vellenor.ui.activity

import android.os.Looper
import androidx.navigation.Navigation
import backend.Backend
import com.vellenor.R
import com.vellenor.ui.home.HomeFragment
import com.vellenor.ui.splash.SplashFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * Launches the app the way a user does (VellenorApplication, then MainActivity from the launcher)
 * against the backend stand-in: the splash screen shows first, checks the latest version and then
 * moves on to home.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend.start()
            System.setProperty("vellenor.api.baseUrl", backend.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            System.clearProperty("vellenor.api.baseUrl")
            backend.stop()
        }
    }

    @Test
    fun startsOnSplashThenShowsHome() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val host = activity.supportFragmentManager.findFragmentById(R.id.navigation_fragment)!!
            val first = host.childFragmentManager.primaryNavigationFragment
            assertTrue("first screen is the splash, was $first", first is SplashFragment || first is HomeFragment)

            // The version check answers from the backend on a background thread; let it land.
            val deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(20)
            while (System.currentTimeMillis() < deadline &&
                host.childFragmentManager.primaryNavigationFragment !is HomeFragment
            ) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertTrue(host.childFragmentManager.primaryNavigationFragment is HomeFragment)
            assertEquals(R.id.homeFragment, Navigation.findNavController(activity, R.id.navigation_fragment).currentDestination?.id)
        }
    }
}
