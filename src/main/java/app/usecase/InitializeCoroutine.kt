/*
 * Starts the given suspend block in a new coroutine on this scope and returns without waiting for
 * it.
 */
package app.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.initializeCoroutine(block: suspend () -> Unit) {
    launch {
        block()
    }
}
