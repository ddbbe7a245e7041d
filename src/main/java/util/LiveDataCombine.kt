package util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.extensions.mergeLists

/**
 * The latest values of all [sources], passed to [combiner] once every source holds a value and
 * again on each later change of any of them.
 */
fun <R> combine(combiner: (Array<Any?>) -> R, vararg sources: LiveData<*>): LiveData<R> {
    val result = MediatorLiveData<R>()
    val values = arrayOfNulls<Any?>(sources.size)
    val set = BooleanArray(sources.size)
    sources.forEachIndexed { index, source ->
        result.addSource(source) { value ->
            values[index] = value
            set[index] = true
            if (set.all { it }) result.value = combiner(values.copyOf())
        }
    }
    return result
}

/**
 * The latest values of [first] and [second], passed to [combiner] once both hold a value and again
 * on each later change of either.
 */
@Suppress("UNCHECKED_CAST")
fun <A, B, R> combine(first: LiveData<A>, second: LiveData<B>, combiner: (A, B) -> R): LiveData<R> =
    combine({ values -> combiner(values[0] as A, values[1] as B) }, first, second)

/**
 * Every value of each of [sources], in the order they come.
 */
fun <T> merge(vararg sources: LiveData<out T>): LiveData<T> =
    @Suppress("UNCHECKED_CAST")
    (sources.toList() as List<LiveData<T>>).mergeLists()
