package functions

import io.reactivex.rxjava3.functions.Function

/**
 * An Rx mapping step that takes and gives untyped values; implementors cast what they receive.
 */
interface Mapper : Function<Any, Any> {
    override fun apply(value: Any): Any
}
