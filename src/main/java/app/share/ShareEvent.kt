/*
 * Actions the share use case receives.
 */
package app.share

sealed class ShareEvent {
    /**
     * A click with no id given defaults to -1.
     */
    data class ShareClicked(val id: Long = -1) : ShareEvent()
}
