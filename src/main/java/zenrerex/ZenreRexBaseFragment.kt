package zenrerex

import androidx.databinding.ViewDataBinding
import app.base.HiltFragment2
import app.taglist3.FragmentInjector
import com.vellenor.ui.tagtalktaglist.ZenreRexTagListFragment
import viewmodel.BaseViewModel

/** Hilt base of the talk tag/user post list ZenreRexTagListFragment: injects it through FragmentInjector once on attach (the rest is HiltFragment2). */
abstract class ZenreRexBaseFragment<VB : ViewDataBinding, VM : BaseViewModel> : HiltFragment2<VB, VM>() {

    override fun injectFrom(component: Any) {
        (component as FragmentInjector).injectZenreRexTagListFragment(this as ZenreRexTagListFragment)
    }
}
