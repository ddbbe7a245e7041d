/*
 * Pairs a cut position with true, the page-request shape LoadCommentsFunction and
 * UnloadedPageFilter take.
 */
package app.comment4

object ClickedPositionFlagMapper : io.reactivex.rxjava3.functions.Function<Int, Pair<Int, Boolean>> {
  override fun apply(cutPosition: Int) = cutPosition to true
}
