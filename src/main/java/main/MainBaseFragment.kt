package main

import androidx.databinding.ViewDataBinding
import app.base.HiltFragment2
import com.vellenor.ui.splash.SplashFragment
import viewmodel.BaseViewModel

/** Hilt base of SplashFragment: injects it through SplashFragmentInjector once on attach (the rest is HiltFragment2). */
abstract class MainBaseFragment<VB : ViewDataBinding, VM : BaseViewModel> : HiltFragment2<VB, VM>() {

    override fun injectFrom(component: Any) {
        (component as SplashFragmentInjector).injectSplashFragment(this as SplashFragment)
    }
}
