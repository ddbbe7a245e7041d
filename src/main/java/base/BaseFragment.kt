package base

import androidx.databinding.ViewDataBinding
import app.base.HiltFragment2
import com.vellenor.ui.home.HomeFragment
import viewmodel.BaseViewModel

/** Hilt base of HomeFragment: injects it through HomeFragmentInjector once on attach (the rest is HiltFragment2). */
abstract class BaseFragment<VB : ViewDataBinding, VM : BaseViewModel> : HiltFragment2<VB, VM>() {

    override fun injectFrom(component: Any) {
        (component as HomeFragmentInjector).injectHomeFragment(this as HomeFragment)
    }
}
