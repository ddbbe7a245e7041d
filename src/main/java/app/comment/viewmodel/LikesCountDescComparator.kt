/*
 * Orders comments so that the most liked come first.
 */
package app.comment.viewmodel

import com.vellenor.data.remote.model.response.CommentResponse

class LikesCountDescComparator : Comparator<CommentResponse.Content> {
    /**
     * The arguments are swapped, so 7 likes sort ahead of 3.
     */
    override fun compare(a: CommentResponse.Content, b: CommentResponse.Content) =
        compareValues(b.likesCount, a.likesCount)
}
