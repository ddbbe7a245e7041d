/*
 * Session events: a loading-dialog request with its cancelable flag, and a session end.
 */
package app.session

sealed class SessionEvent {
    data class ShowLoadingDialog(val cancelable: Boolean) : SessionEvent()
    class SessionEnded : SessionEvent()
}
