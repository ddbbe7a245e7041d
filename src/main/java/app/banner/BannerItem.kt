/*
 * Wraps one banner and the width ratio of its page as a list item, built from the banner's image
 * URL.
 */
package app.banner

import app.list.ListItem
import com.vellenor.data.local.entity.Banner

class BannerItem(val banner: Banner, val widthRatio: Float) : ListItem(banner.imageUrl)
