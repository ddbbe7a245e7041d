package app.mypage

import com.google.android.material.tabs.TabLayout
import com.vellenor.ui.mypage.MyPageFragment
import mypage.MyPageEvent

/**
 * Both onTabSelected and onTabReselected pass false to onResult; only onTabSelected also notifies the view model.
 */
internal class TabSelectionListener(val fragment: MyPageFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        this.fragment.viewModel.actionRelay.accept(MyPageEvent.Scrolled(tab.position))
        this.fragment.onResult(false)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        this.fragment.onResult(false)
    }
}
