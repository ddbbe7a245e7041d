package app.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Provides access to both the previous and current value.
 * 
 * Returns a pair of (previousValue, currentValue) where previousValue 
 * is the value from the previous emission (null for the first emission).
 */
fun <T> Flow<T>.comparePreviousCoroutine(): Flow<Pair<T?, T>> = flow {
    // Emitting 1, 2, 3 gives (null, 1), (1, 2), (2, 3). A null previous can also be a real null
    // value.
    var previousValue: T? = null
    
    collect { currentValue ->
        emit(previousValue to currentValue)
        // Updated after emit so each pair holds the older value first.
        previousValue = currentValue
    }
}
