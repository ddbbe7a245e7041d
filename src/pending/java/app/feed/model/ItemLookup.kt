/*
 * Given a Pair of a like intent and a tag-talks state, returns the post whose text equals the
 * intent's id as a string, or Unit when none matches.
 */
package app.feed.model

import iu.i_2

object ItemLookup : i_2<Any, Any> {
    override fun apply(t: Any): Any {
        val (likePost, tagTalksState) = t as Pair<ZenreRexIntent.LikePost, PostListState.TagTalksState>
        return tagTalksState.posts.find { it.text == likePost.id.toString() } ?: Unit
    }
}
