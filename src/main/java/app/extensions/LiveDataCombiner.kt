/*
 * Pairs each item with the model's current value, throwing if that value is null at the time.
 */
package app.extensions

import androidx.lifecycle.LiveData
import io.reactivex.rxjava3.functions.Function

internal class LiveDataCombiner<T : Any, R>(private val model: LiveData<R>) : Function<T, Pair<T, R>> {
    override fun apply(t: T): Pair<T, R> {
        return Pair(t, model.value!!)
    }
}
