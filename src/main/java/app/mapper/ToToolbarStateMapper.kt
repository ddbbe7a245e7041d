package app.mapper

import io.reactivex.rxjava3.functions.Function
/**
 * The flag is mapped to ShowPickPopup, and ShowToolbarTitle is never produced here.
 */
object ToToolbarStateMapper : Function<Boolean, ContentState> {
    override fun apply(it: Boolean): ContentState =
        ContentState.ShowPickPopup(it)
}
