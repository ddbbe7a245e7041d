/*
 * Orders comments newest first.
 */
package app.comment.viewmodel

import com.vellenor.data.remote.model.response.CommentResponse

class CreatedAtDescComparator : Comparator<CommentResponse.Content> {
    /**
     * The arguments to compareValues are swapped, so the later createdAt comes first;
     * compareValues treats null as smallest, so a null value goes last.
     */
    override fun compare(a: CommentResponse.Content, b: CommentResponse.Content) =
        compareValues(b.createdAt, a.createdAt)
}
