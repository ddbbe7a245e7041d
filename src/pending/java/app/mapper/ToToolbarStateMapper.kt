package app.mapper

import iu.i_2

/**
 * The flag is mapped to ShowPickPopup, and ShowToolbarTitle is never produced here.
 */
object ToToolbarStateMapper : i_2<Boolean, ContentState> {
    override fun apply(it: Boolean): ContentState =
        ContentState.ShowPickPopup(it)
}
