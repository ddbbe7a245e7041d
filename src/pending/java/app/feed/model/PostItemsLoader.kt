package app.feed.model

import app.extensions.mapResponseFlow
import app.nav.Route
import com.vellenor.data.local.entity.User

/**
 * Picks and starts the post request for one paging step, using the view model's repository, its
 * last flag and its lastOffsetDateTime. Page 1 first calls resetTagTalks. Both request paths send
 * successful responses to onSuccessPostItems.
 */
class PostItemsLoader(private val x: PostTagViewModel) :
    iu.i_2<Triple<PostListState.PagingState, Route, User>, gu.j_2<*>> {

    override fun apply(t: Triple<PostListState.PagingState, Route, User>): gu.j_2<*> {
        val (pagingState, route, user) = t
        val page = pagingState.page

        if (page == 1) {
            x.resetTagTalks()
        }
        return when {
            x.last -> gu.j_2.m(Unit)
            // The following-only path ignores the route, the user, isPopular and withShowProgress;
            // only the page and lastOffsetDateTime reach the request.
            pagingState.isFollowingOnly -> {
                mapResponseFlow(
                    source = x.zenreRexRepository.getFollowingTagTalks(page, x.lastOffsetDateTime),
                    mapper = PostItemsSuccessHandler(x)
                )
            }
            else -> {
                // tag is set only on a TagList route. username is the route's own name on
                // UserList, the signed-in user's name on MyPage ("" when not signed in), and null
                // on any other route.
                val tag = (route as? Route.HomeTab.ZenreRex.TagList)?.tag
                val username = when (route) {
                    is Route.HomeTab.ZenreRex.UserList -> route.username
                    is Route.HomeTab.MyPage -> if (user is User.SignedUser) user.username else ""
                    else -> null
                }
                mapResponseFlow(
                    source = x.zenreRexRepository.getTagTalks(
                        tag = tag,
                        username = username,
                        page = page,
                        isPopular = pagingState.isPopular,
                        lastOffsetDateTime = x.lastOffsetDateTime,
                        tagGroup = pagingState.withShowProgress
                    ),
                    mapper = PostItemsSuccessHandler2(x)
                )
            }
        }
    }
}
