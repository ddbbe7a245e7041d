package app.comment4

/**
 * Turns a cut position into a page request with updateNext set to true.
 */
object ClickedPositionFlagMapper : iu.i_2<Int, Pair<Int, Boolean>> {
  override fun apply(cutPosition: Int) = cutPosition to true
}
