/*
 * Stores post deletions, post edits and user blocks as extras on the intent of the hosting
 * activity, and removes them again. Each add helper reads the current extra, merges in the change
 * and writes the result back, so the intent collects state across calls until clearZenreRexExtras
 * removes all four keys. When the fragment has no activity, these helpers write nothing.
 */
package app.extensions

import androidx.fragment.app.Fragment
import app.base.BaseFragment2
import com.vellenor.data.remote.model.response.ZenreRexResponse

fun clearZenreRexExtras(fragment: Fragment) {
    with(fragment.activity?.intent) {
        this?.removeExtra("TAG_TALK_POST_WRITTEN")
        this?.removeExtra("BLOCK_USER")
        this?.removeExtra("TAG_TALK_POST_DELETED_LIST")
        this?.removeExtra("TAG_TALK_POST_UPDATED_LIST")
    }
}

fun BaseFragment2<*, *>.blockUser() {
    with(this.activity?.intent) {
        this?.putExtra("BLOCK_USER", true)
    }
}

fun BaseFragment2<*, *>.addDeletedPostId(id: Long) {
    with(this.activity?.intent) {
        // Old ids are deduplicated, the new id is appended, and the list is deduplicated again,
        // keeping first-seen order. Example: [5, 7] plus 5 stays [5, 7].
        val posts =
            this?.getLongArrayExtra("TAG_TALK_POST_DELETED_LIST")?.distinct().orEmpty()
                .toMutableList().apply {
                    add(id)
                }.distinct()

        this?.putExtra("TAG_TALK_POST_DELETED_LIST", posts.toLongArray())
    }
}

fun BaseFragment2<*, *>.addUpdatedPost(post: ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post) {
    with(this.activity?.intent) {
        val previousPosts =
            this?.getParcelableArrayListExtra<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post>(
                "TAG_TALK_POST_UPDATED_LIST"
            ).orEmpty()

        // Replaces any earlier version of the same post.
        val posts = previousPosts.toMutableList().apply {
            // Removing by id and then appending moves the edited post to the end of the list.
            removeIf(PostIdMatcher(post))
        }.apply {
            add(post)
        }

        this?.putParcelableArrayListExtra("TAG_TALK_POST_UPDATED_LIST", ArrayList(posts))
    }
}

/**
 * The helpers above, for callers that name them through this object (my page).
 */
object ZenreRexIntentUtils {
    fun addDeletedPost(fragment: BaseFragment2<*, *>, id: Long) = fragment.addDeletedPostId(id)

    fun addUpdatedPost(fragment: BaseFragment2<*, *>, post: ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post) =
        fragment.addUpdatedPost(post)

    fun clearZenreRexExtras(fragment: Fragment) = app.extensions.clearZenreRexExtras(fragment)
}
