/*
 * Wraps a title string unchanged in a TitleState.
 */
package app.comment.menu

import io.reactivex.rxjava3.functions.Function

class TitleStateMapper : Function<String, MenuState.TitleState> {
    override fun apply(p0: String): MenuState.TitleState {
        return MenuState.TitleState(p0)
    }
}
