package app.share

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.nav.ActivityEvent
import app.nav.Route
import app.reader.ReaderViewModel
import com.vellenor.testing.AppTest
import com.vellenor.testing.await
import com.vellenor.testing.awaitValue
import com.vellenor.ui.interview.InterviewViewModel
import interview.InterviewViewModel2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import sharing.SystemShareProvider

/**
 * Job 18: sharing from the interview screen, as its view model joins the share use case: the
 * system share sheet opens with the interview's name and its app link.
 */
class ShareTest : AppTest() {

    @Test
    fun sharingAnInterviewOpensTheShareSheetWithItsLink() {
        val share = ShareViewModel(
            component.syncRepository.get(), component.commentUseCase.get(), component.episodeUseCase.get(),
            component.searchUseCase.get(), SystemShareProvider(application), component.globalChannel.get()
        )
        val viewModel = InterviewViewModel(
            share,
            InterviewViewModel2(component.episodeUseCase.get(), component.imageLoader.get()),
            ReaderViewModel(component.imageLoader.get(), component.commentUseCase.get())
        )
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        viewModel.onResult(activity)
        viewModel.dispatchScreen(Route.Interview(1))
        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(null))
        viewModel.observeResults()

        viewModel.sectionItems.await()
        share.dispatch(ShareEvent.ShareClicked())

        val chooser = awaitValue { shadowOf(activity).peekNextStartedActivity() }!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Drawing the sea at night", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("vellenor://interview/1"))
    }
}
