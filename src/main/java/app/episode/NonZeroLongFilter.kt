/*
 * Passes any Long except 0, so negative values also pass.
 */
package app.episode

import io.reactivex.rxjava3.functions.Predicate

object NonZeroLongFilter : Predicate<Long> {
    override fun test(it: Long): Boolean {
        return it != 0L
    }
}
