/*
 * An RxJava Function that copies postId and totalElements from a ZenreRexCommentTotalElements into
 * a new CommentTotalElements, used by createCommentPager.
 */
package app.repository2

import com.vellenor.data.local.entity.CommentTotalElements
import com.vellenor.data.local.entity.ZenreRexCommentTotalElements
import io.reactivex.rxjava3.functions.Function

object CommentTotalElementsMapper : Function<ZenreRexCommentTotalElements, CommentTotalElements> {
    override fun apply(from: ZenreRexCommentTotalElements): CommentTotalElements {
        return CommentTotalElements(from.postId, from.totalElements)
    }
}
