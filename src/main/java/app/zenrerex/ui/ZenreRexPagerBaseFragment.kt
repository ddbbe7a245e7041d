package app.zenrerex.ui

import androidx.databinding.ViewDataBinding
import app.base.HiltFragment2
import app.taglist3.FragmentInjector
import com.vellenor.ui.zenrerex.ZenreRexFragment
import viewmodel.BaseViewModel

/** Hilt base of ZenreRexFragment: injects it through FragmentInjector once on attach (the rest is HiltFragment2). */
abstract class ZenreRexPagerBaseFragment<VB : ViewDataBinding, VM : BaseViewModel> : HiltFragment2<VB, VM>() {

    override fun injectFrom(component: Any) {
        (component as FragmentInjector).injectZenreRexFragment(this as ZenreRexFragment)
    }
}
