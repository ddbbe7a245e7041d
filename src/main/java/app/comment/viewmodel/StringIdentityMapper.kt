/*
 * Returns the string unchanged, typed as Any.
 */
package app.comment.viewmodel

object StringIdentityMapper : io.reactivex.rxjava3.functions.Function<String, Any> {
    override fun apply(it: String) = it
}
