/*
 * Single-method boolean result callback, with a helper that always reports false.
 */
package app.base

fun interface BooleanCallback {

    fun onResult(result: Boolean)

    class DefaultsHelper() {
        companion object {
            fun onResultFalse(callback: BooleanCallback) {
                callback.onResult(false)
            }
        }
    }
}
