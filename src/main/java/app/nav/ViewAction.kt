/*
 * One-off view commands: ActionRefresh is a singleton, and the other three are plain classes that
 * compare by identity.
 */
package app.nav

sealed class ViewAction {
    class ActionSetVisible(val visible: Boolean = true) : ViewAction()
    class ActionDismiss : ViewAction()
    class ActionRetry : ViewAction()
    object ActionRefresh : ViewAction()
}
