/*
 * Passes a page request only if its page isn't cached and the network is connected; the flag is
 * ignored.
 */
package app.comment4

class UnloadedPageFilter(
  private val viewModel: CutCommentViewModel
) : io.reactivex.rxjava3.functions.Predicate<Pair<Int, Boolean>> {
  override fun test(pageRequest: Pair<Int, Boolean>): Boolean {
    val (page, _) = pageRequest
    return !viewModel.commentsByPage.containsKey(page) &&
      viewModel.networkConnectDetector.isConnected
  }
}
