package common

/**
 * A screen holding an auto-scrolling banner pager, which it stops here.
 */
interface BannerDisposer {
    fun disposeBanner()
}
