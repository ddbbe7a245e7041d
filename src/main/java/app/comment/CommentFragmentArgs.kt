/*
 * Reads the comment destination's four arguments from a Bundle, keeping the constructor defaults
 * for every key it lacks.
 */
package app.comment

import android.os.Bundle

/**
 * Arguments of the comment destination; an absent key falls back to -1 or false.
 */
data class CommentFragmentArgs(
  val episodeId: Long = -1L,
  val commentId: Long = -1L,
  val isFocusComment: Boolean = false,
  val replyId: Long = -1L
) {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CommentFragmentArgs {
      bundle.classLoader = CommentFragmentArgs::class.java.classLoader
      // Each key is checked first because getLong and getBoolean return 0 and false for a missing
      // key, not -1.
      return CommentFragmentArgs(
        if (bundle.containsKey("episodeId")) bundle.getLong("episodeId") else -1L,
        if (bundle.containsKey("commentId")) bundle.getLong("commentId") else -1L,
        if (bundle.containsKey("isFocusComment")) bundle.getBoolean("isFocusComment") else false,
        if (bundle.containsKey("replyId")) bundle.getLong("replyId") else -1L
      )
    }
  }
}
