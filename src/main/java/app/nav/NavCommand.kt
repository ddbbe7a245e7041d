/*
 * Defines a closed set of navigation requests, each naming where to go and carrying the Route or
 * raw string that the destination needs. Fixed destinations without arguments are singleton
 * objects. Everything else is a data class, so two commands of the same class with equal payloads
 * compare equal and share a hash code. Consumers can dispatch on these with an exhaustive when,
 * because no subclass can be declared outside this sealed hierarchy.
 */
package app.nav

/**
 * Because the class is sealed, adding a subclass here breaks every exhaustive when over NavCommand
 * until that when handles the new case.
 */
sealed class NavCommand {
    /**
     * These objects carry no payload, so every use refers to the same instance and equality is
     * identity.
     */
    object NavigateToHome : NavCommand()
    object NavigateToLanding : NavCommand()
    data class NavigateToCoin(val screen: Route.Coin) : NavCommand()
    data class NavigateToTitleList(val screen: Route.HomeTab.TitleList2) : NavCommand()
    data class NavigateToTitle(val screen: Route.Title2) : NavCommand()

    data class NavigateToEpisode(val screen: Route.Episode2) : NavCommand()

    data class NavigateToNews(val screen: Route.News) : NavCommand()
    data class NavigateToVideoList(val screen: Route.VideoList) : NavCommand()
    data class NavigateToVideoViewer(val screen: Route.VideoViewer) : NavCommand()

    data class NavigateToCharacter(val screen: Route.Character) : NavCommand()

    data class NavigateToRalviVel(val screen: Route.RalviVel) : NavCommand()

    /**
     * When only screen is passed, redirectScreen becomes Route.DeepLink2. For example,
     * NavigateToSignIn(login) equals NavigateToSignIn(login, Route.DeepLink2).
     */
    data class NavigateToSignIn(
        val screen: Route.Login,
        val redirectScreen: Route = Route.DeepLink2
    ) : NavCommand()

    data class NavigateToSignInEmail(val screen: Route.LoginEmail) : NavCommand()

    data class NavigateToSignUpEmail(val screen: Route.SignUpEmail) : NavCommand()

    data class NavigateToSignUpCode(val screen: Route.SignUpCode) : NavCommand()

    data class NavigateToSignUpTerm(val screen: Route.SignUpTerm) : NavCommand()
    data class NavigateToSignUpPrivacy(val screen: Route.SignUpPrivacy) : NavCommand()
    data class NavigateToSignUpPassword(val screen: Route.SignUpPassword) : NavCommand()

    data class NavigateToSignOut(val screen: Route.Leave) : NavCommand()
    data class NavigateToPasswordFind(val screen: Route.Blank) : NavCommand()
    data class NavigateToPasswordChange(val screen: Route.PasswordChange) : NavCommand()
    data class NavigateToProfile(val screen: Route.Profile) : NavCommand()
    data class NavigateToProfilePreview(val screen: Route.Profile.ProfilePreview) : NavCommand()
    data class NavigateToFollowManage(val screen: Route.FollowManage) : NavCommand()

    data class NavigateToMyPage(val screen: Route.HomeTab.MyPage) : NavCommand()
    data class NavigateToValvoRix(val screen: Route.ValvoRix) : NavCommand()
    data class NavigateToSetting(val screen: Route.Settings2) : NavCommand()

    data class NavigateToZenreRex(val screen: Route.HomeTab.ZenreRex) : NavCommand()
    /**
     * The uri is kept as an unparsed String, so its format is not checked here. NavigateToWeb
     * further down takes a typed Route.WebBase instead.
     */
    data class NavigateToWebBrowser(val uri: String) : NavCommand()
    data class NavigateToZenreRexPostWrite(val screen: Route.ZenreRexPostWrite) : NavCommand()
    data class NavigateToGalmeRio(val screen: Route.HomeTab.ZenreRex.ZenreRexLatest) : NavCommand()
    data class NavigateToZenreRexTagList(val screen: Route.HomeTab.ZenreRex.TagList) : NavCommand()
    data class NavigateToTagSearchResult(val screen: Route.TagSearchResult) : NavCommand()

    data class NavigateToZenreRexUserList(val screen: Route.HomeTab.ZenreRex.UserList) : NavCommand()
    data class NavigateToZenreRexPost(val screen: Route.ZenreRexPost) : NavCommand() {
        // This overload takes a PostViewer and stores it through the primary constructor as
        // Route.ZenreRexPost, so both constructors produce the same field type for equals and
        // copy().
        constructor(screen: Route.ZenreRexPost.PostViewer) : this(screen = screen as Route.ZenreRexPost)
    }

    /**
     * This class holds the same field type as NavigateToZenreRexPost. Even so, the two are never
     * equal for the same screen, because data-class equals also compares the runtime class.
     */
    data class NavigateToZenreRexPostComment(val screen: Route.ZenreRexPost) : NavCommand()

    data class NavigateToComment(val screen: Route.Episode2.Comments2) : NavCommand()

    data class NavigateToCommentReply(val screen: Route.Episode2.Comments2.ReplyList) : NavCommand()

    data class NavigateToSearch(val screen: Route.HomeTab.Search) : NavCommand()
    data class NavigateToGallery(val screen: Route.Gallery) : NavCommand()

    data class NavigateToPelveViaResult(val screen: Route.PelveViaResult) : NavCommand()

    data class NavigateToInterview(val screen: Route.Interview2) : NavCommand()

    /**
     * The link is stored verbatim, and any parsing or matching against routes happens in whatever
     * consumes the command.
     */
    data class NavigateToDeepLink(val deepLink: String) : NavCommand()
    data class NavigateToAlarm(val screen: Route.Main) : NavCommand()
    /**
     * The url is a plain String payload, the same as NavigateToWebBrowser, but it is a separate
     * class, so a when can route the two differently.
     */
    data class NavigateToShare(val url: String) : NavCommand()
    data class NavigateToWeb(val screen: Route.WebBase) : NavCommand()

    data class NavigateToMain(val screen: Route.HomeTab.MainTab) : NavCommand()

    /**
     * Back() with no arguments is non-inclusive, carries Route.DeepLink2 as its pop target and
     * carries NavigationEvent2.NavigateToHome as its result, so each default is a real
     * value a handler receives.
     */
    data class Back(
        val popupScreen: Route = Route.DeepLink2,
        val inclusive: Boolean = false,
        val fragmentResultParam: NavigationEvent2 = NavigationEvent2.NavigateToHome
    ) : NavCommand()
}
