package app.comment.menu

import iu.i_2

class TitleStateMapper : i_2<String, MenuState.TitleState> {
    /**
     * Passes the string through unchanged as the menu title.
     */
    override fun apply(p0: String): MenuState.TitleState {
        return MenuState.TitleState(p0)
    }
}
