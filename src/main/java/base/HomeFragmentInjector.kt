package base

import com.vellenor.ui.home.HomeFragment

/**
 * Entry point the fragment component exposes for HomeFragment (app.di.FragmentInjector
 * implements it).
 */
interface HomeFragmentInjector {
    fun injectHomeFragment(fragment: HomeFragment)
}
