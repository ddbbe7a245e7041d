/*
 * RxJava mapper that returns a pair's first value; a null first throws.
 */
package app.extensions

import io.reactivex.rxjava3.functions.Function

object FirstElementMapper : Function<Pair<Any?, Any?>, Any> {
    override fun apply(it: Pair<Any?, Any?>) : Any {
        return it.first!!
    }
}
