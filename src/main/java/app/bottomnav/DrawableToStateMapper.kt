/*
 * Wraps each Drawable it receives in a BottomNavigationProfileState; any other input throws
 * ClassCastException.
 */
package app.bottomnav

import android.graphics.drawable.Drawable
import app.bottomnav.BottomNavigationState.BottomNavigationProfileState

object DrawableToStateMapper : io.reactivex.rxjava3.functions.Function<Any, Any> {

    override fun apply(o: Any): BottomNavigationProfileState = BottomNavigationProfileState(o as Drawable)

}
