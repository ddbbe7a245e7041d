/*
 * Passes only ShowAutoScrollState values whose isShown is true, dropping hidden ones.
 */
package app.episode

import io.reactivex.rxjava3.functions.Predicate

object ResultFlagFilter : Predicate<ViewerState.ShowAutoScrollState> {
    override fun test(result: ViewerState.ShowAutoScrollState): Boolean {
        return result.isShown
    }
}
