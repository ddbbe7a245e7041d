/*
 * The only outcome is failure, and its private constructor leaves DEFAULT as the sole instance.
 */
package app.share

sealed class ShareOutcome {
    class ShareFailure private constructor() : ShareOutcome() {
        companion object {
            val DEFAULT = ShareFailure()
        }
    }
}
