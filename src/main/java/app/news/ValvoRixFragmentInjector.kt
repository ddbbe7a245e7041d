package app.news

import com.vellenor.ui.valvorix.ValvoRixFragment

/**
 * Entry point the fragment component exposes for ValvoRixFragment (app.di.FragmentInjector implements it).
 */
interface ValvoRixFragmentInjector {
    fun injectValvoRixFragment(fragment: ValvoRixFragment)
}
