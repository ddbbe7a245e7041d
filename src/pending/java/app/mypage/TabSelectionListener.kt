package app.mypage

import com.google.android.material.tabs.TabLayout
import com.vellenor.ui.mypage.MyPageFragment
import mypage.MyPageEvent

/**
 * Both a and c pass false to onResult; only a also notifies the view model.
 */
internal class TabSelectionListener(val fragment: MyPageFragment) : TabLayout.OnTabSelectedListener {
    override fun a(tab: TabLayout.Tab) {
        this.fragment.viewModel.actionRelay.c(MyPageEvent.Scrolled(tab.d))
        this.fragment.onResult(false)
    }

    override fun b(tab: TabLayout.Tab) {
    }

    override fun c(tab: TabLayout.Tab) {
        this.fragment.onResult(false)
    }
}
