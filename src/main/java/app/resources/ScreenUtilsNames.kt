package app.resources

/**
 * The screen's width in pixels, under the name the cut comment popup reads.
 */
val ScreenUtils.screenWidth: Int get() = getScreenWidth()
