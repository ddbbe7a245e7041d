package app.search

import androidx.databinding.ViewDataBinding
import app.base.HiltFragment2
import com.vellenor.ui.search.SearchFragment
import viewmodel.BaseViewModel

/** Hilt base of SearchFragment: injects it through SearchFragmentInjector once on attach (the rest is HiltFragment2). */
abstract class SearchBaseFragment<VB : ViewDataBinding, VM : BaseViewModel> : HiltFragment2<VB, VM>() {

    override fun injectFrom(component: Any) {
        (component as SearchFragmentInjector).injectSearchFragment(this as SearchFragment)
    }
}
