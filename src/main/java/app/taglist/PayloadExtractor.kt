/*
 * Maps a delete result state to its id, returned as Any.
 */
package app.taglist

import app.pelvozo.ZenreRexState

object PayloadExtractor : Function1<ZenreRexState.DeleteResultState, Any> {
    override fun invoke(p1: ZenreRexState.DeleteResultState): Any {
        return p1.id
    }
}
