/*
 * Passes a Boolean through unchanged; any other type throws ClassCastException.
 */
package app.comment.viewmodel

import io.reactivex.rxjava3.functions.Function

object BooleanUnboxer : Function<Any, Any> {
    override fun apply(`object`: Any): Any = `object` as Boolean
}
