/*
 * Reads the episode screen's three Long arguments from a Bundle. Each key is checked with
 * containsKey, so a missing one yields -1 where getLong alone would give 0.
 */
package app.episode.callbacks

import android.os.Bundle

/**
 * Arguments of the episode destination; an absent key falls back to -1.
 */
data class EpisodeFragmentArgs(
  val episodeId: Long = -1L,
  val commentId: Long = -1L,
  val replyId: Long = -1L
) {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EpisodeFragmentArgs {
      bundle.classLoader = EpisodeFragmentArgs::class.java.classLoader
      return EpisodeFragmentArgs(
        if (bundle.containsKey("episodeId")) bundle.getLong("episodeId") else -1L,
        if (bundle.containsKey("commentId")) bundle.getLong("commentId") else -1L,
        if (bundle.containsKey("replyId")) bundle.getLong("replyId") else -1L
      )
    }
  }
}
