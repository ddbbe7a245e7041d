package com.vellenor

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitValue
import com.vellenor.testing.launchMain
import com.vellenor.testing.skipUpdate
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * The program's start (README): starts the backend stand-in on 127.0.0.1, points the app's base URL
 * at it, and starts the program as the launcher does: the application the manifest names, then its
 * launcher activity MainActivity, through the splash (its update offer, skipped) to home, printing
 * what shows. Run with `mvn -q test -Dtest=Start`; the plain test run leaves it out.
 */
class Start : AppTest() {

    @Test
    fun start() {
        println("${application.getString(R.string.app_name)} started: ${application.javaClass.name}, API ${component.baseUrl.get()}")
        launchMain().use { main ->
            val offer = awaitValue { ShadowDialog.getLatestDialog() }!!
            println("splash, update offer: ${offer.window!!.decorView.texts().joinToString(" | ")}")
            skipUpdate()
            val rows = awaitValue { main.get().findViewById<RecyclerView>(R.id.rv_main)?.takeIf { it.childCount > 0 } }!!
            val tabs = main.get().findViewById<BottomNavigationView>(R.id.bottom_navigation).menu
            println("home, tabs: ${(0 until tabs.size()).joinToString(" | ") { tabs.getItem(it).title.toString() }}")
            (0 until rows.childCount).forEach { println("home, row ${it + 1}: ${rows.getChildAt(it).texts().joinToString(" | ")}") }
        }
    }

    private fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOfNotNull(text?.toString()?.takeIf { it.isNotBlank() })
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
