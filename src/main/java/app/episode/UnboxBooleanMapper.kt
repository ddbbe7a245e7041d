/*
 * Returns its boolean input unchanged, acting as an identity mapping.
 */
package app.episode

import io.reactivex.rxjava3.functions.Function

object UnboxBooleanMapper : Function<Boolean, Boolean> {
    override fun apply(it: Boolean): Boolean {
        return it
    }
}
