package com.vellenor.ui.main

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerAdapter
import app.mapper.TitleListItem
import app.title.TitleAdapter
import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitText
import com.vellenor.testing.awaitValue
import com.vellenor.testing.findTextView
import com.vellenor.testing.launchMain
import com.vellenor.testing.skipUpdate
import com.vellenor.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Home's banner pager counts the stand-in's two home banners; a title's banner row shows the title's banner. */
class BannerTest : AppTest() {

    /** Home's two banners are counted; a reader swipes on to the second one and the counter follows the page shown. */
    @Test
    fun homeBannersCountThePageShown() {
        launchMain().use { controller ->
            skipUpdate()
            val activity = controller.get()
            assertNotNull("the banner counter shows page 1 of 2", activity.awaitText("1/2"))
            activity.findViewById<RecyclerView>(R.id.rv_banner).swipeLeft()
            assertNotNull("the counter shows page 2 of 2", activity.awaitFrames("2/2"))
        }
    }

    /** The title screen's banner row shows the banner the stand-in gives for the title. */
    @Test
    fun titleShowsItsBanner() {
        launchMain("vellenor://title/1").use { controller ->
            val activity = controller.get()
            assertNotNull(activity.awaitText("Night Harbor"))
            val list = activity.findViewById<RecyclerView>(R.id.rv_episode)
            val row = awaitValue { (list.adapter as TitleAdapter).currentList.filterIsInstance<TitleListItem.BannerItems>().firstOrNull() }
            assertEquals("the title's banner row", listOf(3L), row?.banners?.map { it.id })
            list.scrollToPosition((list.adapter as TitleAdapter).currentList.indexOf(row))
            val pager = awaitValue { list.findViewById<RecyclerView>(R.id.rv_banner)?.adapter as BannerAdapter? }
            assertEquals("its pager shows it", listOf(3L), awaitValue { pager?.currentList?.takeIf { it.isNotEmpty() } }?.map { it.banner.id })
        }
    }

    /** Waits for [text] as frames pass (the pager's layout and scrolling run on them). */
    private fun MainActivity.awaitFrames(text: String) =
        awaitValue { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); window.decorView.findTextView(text) }

    /** A finger drags the pager from its right edge to its left one and lifts. */
    private fun RecyclerView.swipeLeft() {
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, at: Long) =
            MotionEvent.obtain(start, start + at, action, x, height / 2f, 0).also { dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, width * 0.9f, 0)
        for (step in 1..5) touch(MotionEvent.ACTION_MOVE, width * (0.9f - 0.16f * step), 10L * step)
        touch(MotionEvent.ACTION_UP, width * 0.1f, 60)
    }
}
