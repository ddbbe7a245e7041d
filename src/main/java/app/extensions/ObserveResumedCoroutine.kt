/*
 * Suspends while collecting the flow, passing each value, nulls included, to action.
 */
package app.extensions

import kotlinx.coroutines.flow.Flow

suspend fun <T> Flow<T?>.observeResumedCoroutine(action: (value: T?) -> Unit) {
    this.collect { value ->
        action(value)
    }
}
