package com.vellenor.ui.common.banner

import app.banner.BannerViewHolder

/**
 * The row holding a list's banner pager.
 */
typealias BannerContainerViewHolder = BannerViewHolder
