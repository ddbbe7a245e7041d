package coin

import com.vellenor.ui.coin.CoinFragment

/**
 * Entry point the fragment component exposes for CoinFragment (app.di.FragmentInjector implements it).
 */
interface CoinFragmentInjector {
    fun injectCoinFragment(fragment: CoinFragment)
}
