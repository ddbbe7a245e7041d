package app.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

/**
 * Pairs each value of a flow with the one before it (previous, current); the first value only
 * becomes the previous of the second.
 */
object ComparePreviousCoroutine {
    fun <T : Any> Flow<T?>.pairWithPrevious(): Flow<Pair<T, T>> = flow {
        var previous: T? = null
        filterNotNull().collect { current ->
            previous?.let { emit(it to current) }
            previous = current
        }
    }
}
