package app.comment

import androidx.viewpager2.widget.ViewPager2
import app.presentation.PageEvent
import com.vellenor.ui.comment.CommentFragment

/**
 * Every selected page goes to the view model as a PageChanged event.
 */
class CommentPageCallback(private val fragment: CommentFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.viewModel.repository.dispatch(PageEvent.PageChanged(position))
    }
}
