/*
 * Callbacks for a tapped banner and for the banner the pager has moved to.
 */
package app.banner

import com.vellenor.data.local.entity.Banner

interface BannerListener {

    fun onBannerClick(banner: Banner)

    fun onBannerSelect(banner: Banner)
}
