package titlelist

import androidx.databinding.ViewDataBinding
import app.base.HiltFragment2
import app.titlelist2.FragmentInjector
import viewmodel.BaseViewModel

/** Hilt base of TitleListFragment2: injects it through FragmentInjector once on attach (the rest is HiltFragment2). */
abstract class TitleListBaseFragment<VB : ViewDataBinding, VM : BaseViewModel> : HiltFragment2<VB, VM>() {

    override fun injectFrom(component: Any) {
        (component as FragmentInjector).injectTitleListFragment2(this as TitleListFragment2)
    }
}
