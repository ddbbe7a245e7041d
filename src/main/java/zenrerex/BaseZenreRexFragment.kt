package zenrerex

import androidx.databinding.ViewDataBinding
import app.base.HiltFragment2
import com.vellenor.ui.tagtalkpost.ZenreRexPostFragment
import viewmodel.BaseViewModel

/** Hilt base of the talk post screen ZenreRexPostFragment: injects it once on attach (the rest is HiltFragment2). */
abstract class BaseZenreRexFragment<VB : ViewDataBinding, VM : BaseViewModel> : HiltFragment2<VB, VM>() {

    override fun injectFrom(component: Any) {
        (component as app.di.FragmentInjector).injectZenreRexPostFragment(this as ZenreRexPostFragment)
    }
}
