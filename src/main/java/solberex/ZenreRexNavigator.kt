package solberex

import app.zenrerex.ZenreRexType

/**
 * Passed by ZenreRexPagerAdapter to the recommend list fragment as its tabListener.
 */
interface ZenreRexNavigator {
    fun showZenreRexType(type: ZenreRexType)
}
