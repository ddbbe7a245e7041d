package viewmodel

import app.state.CommentReplyTextWatcher
import app.usecase.BaseUseCase
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [ProgressViewModel] that emits a refresh event on retry.
 */
abstract class SingleEventViewModel(vararg useCases: BaseUseCase<*>) : ProgressViewModel(*useCases) {

    /**
     * Relay for refresh events.
     */
    val refreshEvent = CommentReplyTextWatcher<Unit>()

    /**
     * Flag that is reset on every retry.
     */
    val pending = AtomicBoolean(false)

    /**
     * Called to fire the event again.
     */
    final override fun onRetry() {
        // onRetry is final here, so every retry in a subclass both emits a refresh event and
        // resets pending.
        refreshEvent.accept(Unit)
        pending.set(false)
    }
}
