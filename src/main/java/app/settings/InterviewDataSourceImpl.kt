/*
 * Backs InterviewDataSource with three Room DAOs, one each for the interview, its like state and
 * its related contents. The three reads stream by interview id straight from their DAO. The three
 * saves each call one DAO method inside a block passed to runTransaction.
 */
package app.settings

import app.database.migration.runTransaction
import com.vellenor.data.local.VellenorRoomDatabase
import com.vellenor.data.local.entity.Interview
import com.vellenor.data.local.entity.InterviewRelatedContent
import com.vellenor.data.local.entity.LikeInterview
import io.reactivex.rxjava3.core.Observable

class InterviewDataSourceImpl(private val roomDatabase: VellenorRoomDatabase) : InterviewDataSource {
    /**
     * Emits whatever the like DAO streams for this id; the cast narrows only the static type.
     */
    override fun observeLikeInterview(interviewId: Long): Observable<LikeInterview> = roomDatabase.likeInterviewDao().observeById(interviewId) as Observable<LikeInterview>

    override fun observeRelatedContents(interviewId: Long): Observable<List<InterviewRelatedContent>> = roomDatabase.interviewRelatedContentDao().observeById(interviewId) as Observable<List<InterviewRelatedContent>>

    override fun observeInterview(interviewId: Long): Observable<Interview> = roomDatabase.interviewDao().observeById(interviewId) as Observable<Interview>

    override fun saveLikeInterview(likeInterview: LikeInterview) {
        runTransaction {
            (roomDatabase.likeInterviewDao()::insert)(likeInterview)
        }
    }

    /**
     * Passes the list and id together to saveList, so how existing rows for that interview are
     * treated is left to that DAO method.
     */
    override fun saveRelatedContents(relatedContents: ArrayList<InterviewRelatedContent>, interviewId: Long) {
        runTransaction {
            (roomDatabase.interviewRelatedContentDao()::saveList)(relatedContents, interviewId)
        }
    }

    override fun saveInterview(interview: Interview) {
        runTransaction {
            (roomDatabase.interviewDao()::insert)(interview)
        }
    }
}
