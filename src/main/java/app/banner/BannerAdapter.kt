/*
 * Looping banner pager adapter that draws each banner item with the item_banner layout.
 */
package app.banner

import com.vellenor.R

class BannerAdapter : BannerPagerAdapter<BannerItem>() {
    override fun viewTypeOf(item: BannerItem): Int {
        return R.layout.item_banner
    }
}
