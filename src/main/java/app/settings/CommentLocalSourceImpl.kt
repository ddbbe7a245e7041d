/*
 * Serves comment data from the Room database: each read takes a DAO stream and casts it to the
 * declared Observable or Maybe type, and each save hands a single DAO insert to runTransaction.
 */
package app.settings

import com.vellenor.data.local.VellenorRoomDatabase
import com.vellenor.data.local.entity.CommentTotalElements
import com.vellenor.data.local.entity.ZenreRexCommentTotalElements
import com.vellenor.data.local.entity.User
import com.vellenor.data.local.entity.UserComment
import app.database.migration.runTransaction
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

class CommentLocalSourceImpl(
    private val roomDatabase: VellenorRoomDatabase
) : CommentLocalSource {

    override fun getCommentTotalElements(id: Long): Observable<CommentTotalElements> {
        return roomDatabase.commentTotalElementsDao().fetchById(id) as Observable<CommentTotalElements>
    }

    override fun getZenreRexCommentTotalElements(id: Long): Observable<ZenreRexCommentTotalElements> {
        return roomDatabase.zenreRexCommentTotalElementsDao().fetchById(id) as Observable<ZenreRexCommentTotalElements>
    }

    override fun getUserComments(user: User.SignedUser): Maybe<UserComment> {
        // The row is looked up by user.username alone; no other field of the signed user is used.
        return roomDatabase.userCommentDao().fetchByKey(user.username) as Maybe<UserComment>
    }

    override fun saveCommentTotalElements(commentTotalElements: CommentTotalElements) {
        // Both saves pass their insert as a block to runTransaction, so the DAO call happens only
        // when runTransaction invokes that block.
        runTransaction {
            roomDatabase.commentTotalElementsDao().insert(commentTotalElements)
        }
    }

    override fun saveUserComment(userComment: UserComment) {
        runTransaction {
            roomDatabase.userCommentDao().insert(userComment)
        }
    }
}
