package app.zenrerex.ui

import androidx.databinding.ViewDataBinding
import app.base.HiltFragment2
import app.taglist2.FragmentInjector
import com.vellenor.ui.zenrerex.ZenreRexContainerFragment
import viewmodel.BaseViewModel

/** Hilt base of ZenreRexContainerFragment: injects it through FragmentInjector once on attach (the rest is HiltFragment2). */
abstract class ZenreRexBaseFragment<VB : ViewDataBinding, VM : BaseViewModel> : HiltFragment2<VB, VM>() {

    override fun injectFrom(component: Any) {
        (component as FragmentInjector).injectZenreRexContainerFragment(this as ZenreRexContainerFragment)
    }
}
