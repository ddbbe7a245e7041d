package zenrerex

import androidx.databinding.ViewDataBinding
import com.vellenor.ui.tagtalkpost.ZenreRexPostFragment
import viewmodel.BaseViewModel

/**
 * Hilt base of the talk post screen ZenreRexPostFragment: the tag list base's context and attach
 * steps, injecting the post screen.
 */
abstract class BaseZenreRexFragment<VB : ViewDataBinding, VM : BaseViewModel> : ZenreRexBaseFragment<VB, VM>() {

    override fun injectFrom(component: Any) {
        (component as app.di.FragmentInjector).injectZenreRexPostFragment(this as ZenreRexPostFragment)
    }
}
