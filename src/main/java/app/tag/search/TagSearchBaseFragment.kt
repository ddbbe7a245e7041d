package app.tag.search

import androidx.databinding.ViewDataBinding
import app.base.HiltFragment2
import app.titlelist3.FragmentInjector
import com.vellenor.ui.tag.TagSearchResultFragment
import viewmodel.BaseViewModel

/** Hilt base of TagSearchResultFragment: injects it through FragmentInjector once on attach (the rest is HiltFragment2). */
abstract class TagSearchBaseFragment<VB : ViewDataBinding, VM : BaseViewModel> : HiltFragment2<VB, VM>() {

    override fun injectFrom(component: Any) {
        (component as FragmentInjector).injectTagSearchResultFragment(this as TagSearchResultFragment)
    }
}
