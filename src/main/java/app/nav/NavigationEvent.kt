/*
 * Navigation commands from screens: singleton objects for actions without arguments, and data
 * classes for those carrying a target route or report details.
 */
package app.nav

sealed class NavigationEvent {

    object Back : NavigationEvent()

    object Up : NavigationEvent()

    object Close : NavigationEvent()

    object Refresh : NavigationEvent()


    data class NavigateToPelveViaResult(val screen: Route.PelveViaResult) : NavigationEvent()

    data class NavigateToZenreRexUserList(val screen: Route.HomeTab.ZenreRex.UserList) : NavigationEvent()

    /**
     * A report bundles the reason text with the content type and an AuthorType.
     */
    data class Report(
        val reason: String,
        val contentType: ContentType,
        val reportType: AuthorType
    ) : NavigationEvent()

    object Share : NavigationEvent()


    object Reset : NavigationEvent()
    object Clear : NavigationEvent()
    object Pop : NavigationEvent()
    object Login : NavigationEvent()
    object Logout : NavigationEvent()
}
