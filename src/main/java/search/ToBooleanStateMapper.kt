/*
 * Wraps a Boolean in SearchState.InitSearchState as its isInit flag; non-Boolean input fails the
 * cast.
 */
package search

import io.reactivex.rxjava3.functions.Function

object ToBooleanStateMapper : Function<Any, Any> {
    override fun apply(visibility: Any): Any {
        return SearchState.InitSearchState(
            isInit = visibility as Boolean
        )
    }
}
