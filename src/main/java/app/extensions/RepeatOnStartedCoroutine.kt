package app.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Launches a coroutine in the specified lifecycle state and automatically cancels it when
 * the lifecycle falls below that state.
 */
suspend fun LifecycleOwner.repeatOnStartedCoroutine(
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
) {
    // Suspends until the lifecycle is destroyed and restarts block each time state is reached
    // again.
    lifecycle.repeatOnLifecycle(state, block)
}
