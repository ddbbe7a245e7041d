package main

import com.vellenor.ui.splash.SplashFragment

/**
 * Entry point the fragment component exposes for SplashFragment (app.di.FragmentInjector
 * implements it).
 */
interface SplashFragmentInjector {
    fun injectSplashFragment(fragment: SplashFragment)
}
