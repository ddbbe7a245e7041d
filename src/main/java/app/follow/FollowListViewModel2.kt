/*
 * Drives a follower or following list from UserRelation routes and list actions: each route
 * fetches page 0, load-more appends later pages to the rows shown, follow clicks by signed-in
 * users flip one row's follow flag, and other users are sent to sign-in. Every list result goes
 * into uiEvents, which also serves as the source of the current rows. Actions are joined to the
 * latest route and current user with withLatestFrom, so actions that arrive before a route has
 * been emitted are dropped.
 */
package app.follow

import androidx.lifecycle.MutableLiveData
import app.analytics.events.BrazeEventEntity
import app.extensions.successes
import app.nav.NavCommand
import app.nav.Route
import app.repository2.UserRepository
import app.state.CommentReplyTextWatcher
import com.vellenor.data.local.entity.User
import com.vellenor.data.remote.model.response.FollowListResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.withLatestFrom

/**
 * One follower or following list (the screen's UserRelation route): loads the pages, follows and
 * unfollows from the list (signed-in users only), and opens a user's talk page.
 */
class FollowListViewModel2(val userRepository: UserRepository) : FollowActionHandler() {

    /**
     * Holds the latest list; later pages and follow updates are built from its current rows, so it
     * is both output and state.
     */
    val uiEvents = MutableLiveData<FollowState.FollowItemsState>()
    /**
     * Carries the user-list navigation sent when a row's user is tapped.
     */
    val toggleRelay = CommentReplyTextWatcher<NavCommand.NavigateToZenreRexUserList>()
    /**
     * Carries the sign-in navigation for follow clicks made without a signed-in user.
     */
    val screenActionRelay = CommentReplyTextWatcher<NavCommand.NavigateToSignIn>()

    private val relations = screenEvents.ofType(Route.UserRelation::class.java)

    /**
     * Picks the follower or following request by route and keeps only successful responses, so a
     * failed request emits nothing.
     */
    private fun fetch(route: Route.UserRelation, page: Int): Observable<FollowListResponse> =
        when (route) {
            is Route.UserRelation.Follower -> userRepository.fetchFollowers(page, route.username)
            is Route.UserRelation.Following -> userRepository.fetchFollowing(page, route.username)
        }.successes()

    private fun toItem(content: FollowListResponse.Content) = FollowItem.UserListItem.UserItem(
        isCreator = false,
        profileImageUrl = content.profile.profileImageUrl,
        nickname = content.profile.nickname,
        username = content.username,
        follow = content.follow,
        mine = content.mine,
        official = content.profile.official,
        introduction = "",
    )

    /**
     * An empty user list becomes a single empty-state row built from the route's nickname; for
     * example, a Follower route with zero users gives one EmptyListItem.Follower row.
     */
    private fun itemsOf(route: Route.UserRelation, users: List<FollowItem.UserListItem>): FollowState.FollowItemsState {
        val items = users.ifEmpty {
            listOf(
                when (route) {
                    is Route.UserRelation.Follower -> FollowItem.UserListItem.EmptyListItem.Follower(route.nickname)
                    is Route.UserRelation.Following -> FollowItem.UserListItem.EmptyListItem.Following(route.nickname, false)
                }
            )
        }
        return FollowState.FollowItemsState(FollowItem.FollowListItems(items))
    }

    /**
     * Only UserItem rows count, so an empty-state row is dropped once a later page brings users.
     */
    private fun currentUsers(): List<FollowItem.UserListItem.UserItem> =
        uiEvents.value?.items?.items?.filterIsInstance<FollowItem.UserListItem.UserItem>().orEmpty()

    /**
     * Each follow click is paired with the current user; share lets the follow, sign-in and toast
     * chains use one upstream subscription.
     */
    private val followClicks = actionRelay.ofType(FollowAction.FollowClicked::class.java)
        .withLatestFrom(userRepository.observeCurrentUser())
        .share()

    /**
     * action.follow is the row's state before the click: true requests unfollow and, on success,
     * sets that row's follow to false.
     */
    override fun initUseCase() {
        super.initUseCase()

        // First page of each route, then each further page appended to the users shown.
        Observable.merge(
            relations.flatMap { route -> fetch(route, 0).map { itemsOf(route, it.content.map(::toItem)) } },
            actionRelay.ofType(FollowAction.OnLoadMore::class.java)
                .withLatestFrom(relations)
                .flatMap { (action, route) ->
                    fetch(route, action.page).map { itemsOf(route, currentUsers() + it.content.map(::toItem)) }
                }
        ).bind(uiEvents)

        // A signed-in user's click follows or unfollows; the list shows the new state.
        followClicks
            .filter { it.second is User.SignedUser }
            .flatMap { (action, _) ->
                (if (action.follow) userRepository.requestUnfollow(action.username) else userRepository.requestFollow(action.username))
                    .successes()
                    .withLatestFrom(relations)
                    .map { (_, route) ->
                        itemsOf(route, currentUsers().map { if (it.username == action.username) it.copy(follow = !action.follow) else it })
                    }
            }
            .bind(uiEvents)

        // Clicks without a signed-in user open the login route instead of sending any request.
        followClicks
            .filter { it.second !is User.SignedUser }
            .map { NavCommand.NavigateToSignIn(Route.Login) }
            .bind(screenActionRelay)

        // A row tap opens that user's list page with its username, nickname and official flag.
        actionRelay.ofType(FollowAction.UserClicked::class.java)
            .map { NavCommand.NavigateToZenreRexUserList(Route.HomeTab.ZenreRex.UserList(it.username, it.nickname, it.official)) }
            .bind(toggleRelay)
    }

    /**
     * Toast events come only from signed-in clicks that UnfollowFilter accepts; the Triple's first
     * slot is null when it reaches FollowRequestMapper.
     */
    override fun observeToastEvents(): Observable<BrazeEventEntity> =
        followClicks
            .filter { it.second is User.SignedUser && UnfollowFilter.test(it.first) }
            .map { Triple(null, it.first, it.second as User.SignedUser) }
            .map(FollowRequestMapper)
}
