package titletab

import androidx.viewpager2.widget.ViewPager2
import app.home2.PageState
import com.vellenor.ui.titlelist.TitleListFragment

/**
 * Reports each selected page to the title list tabs' use case, which logs it.
 */
class TitleListPageChangeCallback(private val fragment: TitleListFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.viewModel.titleRepository.dispatch(PageState.PageSelected(position))
    }
}
