/*
 * Passes each Boolean through unchanged, as an identity Rx function.
 */
package app.episode

import io.reactivex.rxjava3.functions.Function

private val BooleanUnboxer = Function<Boolean, Boolean> { it }
