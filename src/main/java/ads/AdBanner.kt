package ads

/**
 * Banner slots AdManager.loadBanner fills: the banner size in dp and its ad unit. The banner shows
 * only where the screen is at least [width] dp wide.
 */
enum class AdBanner(val width: Int, val height: Int, val adUnitId: String) {
    TITLE(320, 100, "YOUR_TITLE_BANNER_AD_UNIT_ID")
}
