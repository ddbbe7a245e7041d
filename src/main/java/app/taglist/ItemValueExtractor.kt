/*
 * Maps a block-post result state to its id, returned as Any.
 */
package app.taglist

import app.pelvozo.ZenreRexState

object ItemValueExtractor : Function1<ZenreRexState.BlockPostResultState, Any> {
    override fun invoke(p1: ZenreRexState.BlockPostResultState): Any {
        return p1.id
    }
}
