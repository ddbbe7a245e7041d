package app.comment4

object EmptyCommentsMapper : iu.i_2<Int, CommentState> {
  /**
   * Builds an empty comment group for the cut without making any request.
   */
  override fun apply(cutPosition: Int) = CommentState.GroupCommentsState(cutPosition, emptyList())
}
