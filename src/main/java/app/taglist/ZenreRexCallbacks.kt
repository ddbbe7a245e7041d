/*
 * Actions the tag-list holders and spans report to their owner. PostViewHolder casts the
 * implementation to BaseViewModel, so any implementation used there must extend it.
 */
package app.taglist

import app.zenrerex.ZenreRexType

interface ZenreRexCallbacks {
    fun onRefresh()

    fun onPopularTagClick(tag: String)

    /**
     * Both sort setters use RECENT when no type is given.
     */
    fun setSortOrderAt(position: Int, type: ZenreRexType = ZenreRexType.RECENT)

    fun setSortOrder(type: ZenreRexType = ZenreRexType.RECENT)

    fun onPostClick(id: Long)

    fun onCommentClick(id: Long)

    fun onLikeClick(id: Long)

    fun onFollowClick(id: Long, isFollowing: Boolean)

    fun onUserProfileClick(id: Long, name: String, mention: String, isOfficial: Boolean)

    fun onHashtagClick(id: Long, tag: String)

    fun onMentionClick(id: Long, name: String, mention: String, isOfficial: Boolean)

    fun onHashtagUserClick(id: Long, name: String, mention: String, isOfficial: Boolean)
}
