package app.base

/**
 * Ignores the given value and runs [callback].
 */
class DelayedCallbackAction(private val callback: () -> Unit) : (Long) -> Unit {

    /**
     * The Long is discarded, so every invocation runs callback whatever its value.
     */
    override fun invoke(it: Long) {
        callback()
    }
}
