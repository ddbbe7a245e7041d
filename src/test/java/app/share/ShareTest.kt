package app.share

import android.content.Intent
import android.view.View
import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitShared
import com.vellenor.testing.spinnerLeft
import com.vellenor.testing.awaitText
import com.vellenor.testing.awaitValue
import com.vellenor.testing.finger
import com.vellenor.testing.launchMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Sharing from the interview screen, as a reader does it from its toolbar: the system share
 * sheet opens with the interview's name and its app link, and the spinner Share shows first closes.
 */
class ShareTest : AppTest() {

    @Test
    fun sharingAnInterviewOpensTheShareSheetWithItsLink() {
        launchMain("vellenor://interview/1").use { controller ->
            val activity = controller.get()
            activity.awaitText("The Last Tram")
            awaitValue { activity.findViewById<View>(R.id.menu_interview_share)?.takeIf { it.isShown } }!!.finger()
            val send = activity.awaitShared()
            assertNotNull("the toolbar's Share starts the share sheet", send)
            assertEquals("Drawing the sea at night", send!!.getStringExtra(Intent.EXTRA_SUBJECT))
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("vellenor://interview/1"))
            assertNull("the spinner closes", activity.spinnerLeft())
        }
    }
}
