package app.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects values from the flow and cancels previous collection when new value is emitted.
 */
suspend fun <T> Flow<T?>.observeLatestCoroutine(action: (value: T?) -> Unit) {
    // Null values reach action as well; this suspends until the flow completes.
    this.collectLatest { value ->
        action(value)
    }
}
