package app.feed.model

import com.vellenor.data.remote.model.response.ZenreRexResponse
import app.nav.Route
import app.zenrerex.ZenreRexType

/**
 * Sealed, so an exhaustive when over intents fails to compile until every new subclass is handled.
 */
sealed class ZenreRexIntent {
    // 글 작성 화면으로
    data class RedirectZenreRexPostWrite(val screen: Route.ZenreRexPostWrite) : ZenreRexIntent()
    // 작성 버튼 클릭
    object OnWriteClicked : ZenreRexIntent()
    // 플로팅 작성 버튼 클릭
    object OnPostWriteClick : ZenreRexIntent()
    // 닫기 버튼 클릭
    object OnCloseClicked : ZenreRexIntent()
    // 뒤로가기
    object OnBackPressed : ZenreRexIntent()
    // 탭메뉴 클릭
    object OnZenreRexClick : ZenreRexIntent()
    // 페이징
    data class OnLoadMore(
        val page: Int,
        val type: ZenreRexType
    ) : ZenreRexIntent()
    // 정렬
    sealed class TagSort(open val name: String) : ZenreRexIntent() {
        /**
         * As data classes, two sort intents are equal only if their variant and name both match.
         */
        data class Recent(override val name: String) : TagSort(name)
        data class Popular(override val name: String) : TagSort(name)
    }
    // PULL TO REFRESH
    data class PullToRefresh(val type: ZenreRexType = ZenreRexType.RECENT) : ZenreRexIntent()
   // REFRESH BUTTON
    object OnRefreshClicked: ZenreRexIntent()

    /**
     * With no type given, the refresh targets RECENT.
     */
    data class RefreshPostList(val type: ZenreRexType = ZenreRexType.RECENT) : ZenreRexIntent()
    // 재시도
    object OnRetry : ZenreRexIntent()
    // 좋아요
    data class LikePost(val id: Long, val liked: Boolean) : ZenreRexIntent()
    // 영역클릭 시 팔로우 요청 or 팔로우 해지 요청
    data class FollowClicked(val username: String, val follow: Boolean) : ZenreRexIntent()
    // 팔로워 수 클릭
    data class FollowerCountClicked(val username: String) : ZenreRexIntent()
    // 팔로잉 수 클릭
    data class FollowingCountClicked(val username: String) : ZenreRexIntent()
    // 글 삭제
    data class DeletePostList(val idList: List<Long>) : ZenreRexIntent()


    data class UpdatePostList(
        val list:
        List<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post>
    ) : ZenreRexIntent()

    /**
     * The flag carries the wanted visibility, so one intent both shows and hides.
     */
    data class OnShowHeaderDivider(val isShown: Boolean) : ZenreRexIntent()
    data class OnShowFloatingWriteButton(val isShown: Boolean) : ZenreRexIntent()
    object OnScrollTop : ZenreRexIntent()

    /**
     * Events are still ZenreRexIntent subclasses, so handlers that match on ZenreRexIntent receive
     * them too.
     */
    sealed class ZenreRexEvent : ZenreRexIntent() {
        object OnEmptyStateClick : ZenreRexEvent()
        object OnErrorRetry : ZenreRexEvent()
        sealed class PostListEvent :ZenreRexEvent(){
            object OnNextPage : PostListEvent()
            object OnFirstPage : PostListEvent()
        }
    }


}
