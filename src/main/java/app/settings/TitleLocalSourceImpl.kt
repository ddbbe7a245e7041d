/*
 * Backs title storage with the Room database. Reads cast DAO streams to the interface's types,
 * except title lists for a Close type, which the DAO returns directly as a list. Single-item saves
 * hand a block to runTransaction, while title lists are written by SaveTitleListsTask.
 */
package app.settings

import app.database.migration.runTransaction
import com.vellenor.data.local.VellenorRoomDatabase
import com.vellenor.data.local.entity.LatestActivatedTitle
import com.vellenor.data.local.entity.PickTitle
import com.vellenor.data.local.entity.RecommendedTitle
import com.vellenor.data.local.entity.Title
import com.vellenor.data.local.entity.TitleList
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow

/**
 * roomDatabase is public; SaveTitleListsTask reads it through its source reference, so making it
 * private would break that task.
 */
class TitleLocalSourceImpl(
    val roomDatabase: VellenorRoomDatabase
) : TitleLocalSource {

    override fun getTitleLists(type: TitleList.Type): Flow<List<TitleList>> {
        // Lists are keyed by type.name(), the same key SaveTitleListsTask writes, so a list saved
        // for a type shows up in this Flow for that type.
        return roomDatabase.titleListDao().observeByType(type.name()) as Flow<List<TitleList>>
    }

    override fun getLatestActivatedTitle(): Observable<LatestActivatedTitle> {
        return roomDatabase.latestActivatedTitleDao().observeActivatedTitle() as Observable<LatestActivatedTitle>
    }

    override fun getTitle(id: Long): Observable<Title> {
        return roomDatabase.titleDao().observeById(id) as Observable<Title>
    }

    override fun getRecommendedTitle(id: Long): Observable<RecommendedTitle> {
        return roomDatabase.recommendedTitleDao().fetchById(id) as Observable<RecommendedTitle>
    }

    override fun getTitleListsByClose(type: TitleList.Type.Close): List<TitleList> {
        // getByType returns the list itself, so this query runs synchronously inside the call.
        return roomDatabase.titleListDao().getByType(type.name())
    }

    override fun getPickTitle(id: Long): Observable<PickTitle> {
        return roomDatabase.pickTitleDao().observeById(id) as Observable<PickTitle>
    }

    override fun savePickTitle(pickTitle: PickTitle) {
        // Each single-item save wraps one DAO call in a block for runTransaction; the call happens
        // only when runTransaction invokes the block.
        runTransaction {
            roomDatabase.pickTitleDao().savePickTitle(pickTitle)
        }
    }

    override fun saveRecommendedTitle(recommendedTitle: RecommendedTitle) {
        runTransaction {
            roomDatabase.recommendedTitleDao().insert(recommendedTitle)
        }
    }

    override fun saveTitle(title: Title) {
        runTransaction {
            roomDatabase.titleDao().saveTitle(title)
        }
    }

    override fun saveLatestActivatedTitle(latestActivatedTitle: LatestActivatedTitle) {
        runTransaction {
            roomDatabase.latestActivatedTitleDao().saveActivatedTitle(latestActivatedTitle)
        }
    }

    override fun saveTitleLists(type: TitleList.Type, list: ArrayList<TitleList>?) {
        // The whole list for this type is written inside one transaction by the task object.
        // Written on the caller's thread: the title list reads it back right after the fetch.
        SaveTitleListsTask(this, type, list)()
    }
}
