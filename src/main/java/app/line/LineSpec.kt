package app.line

/**
 * A divider row: its height, colour and start/end margins (DetailItem.EpisodeLineItem).
 */
interface LineSpec {
    fun getHeight(): Int
    fun getColorRes(): Int
    fun getMarginStart(): Int
    fun getMarginEnd(): Int
}
