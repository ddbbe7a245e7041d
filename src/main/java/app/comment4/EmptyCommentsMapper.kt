/*
 * Yields an empty page of comments for the given cut position.
 */
package app.comment4

object EmptyCommentsMapper : io.reactivex.rxjava3.functions.Function<Int, CommentState> {
  override fun apply(cutPosition: Int) = CommentState.GroupCommentsState(cutPosition, emptyList())
}
