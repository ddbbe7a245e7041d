package screen

import com.vellenor.ui.news.NewsFragment

/**
 * Entry point the fragment component exposes for NewsFragment (app.di.FragmentInjector implements it).
 */
interface NewsFragmentInjector {
    fun injectNewsFragment(fragment: NewsFragment)
}
