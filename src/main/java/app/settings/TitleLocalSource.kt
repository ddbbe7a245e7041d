/*
 * Declares local storage for titles, title lists by type, and picked, recommended and latest
 * activated titles; most reads are RxJava Observables, title lists by type are a coroutine Flow,
 * and saves return nothing.
 */
package app.settings

import com.vellenor.data.local.entity.LatestActivatedTitle
import com.vellenor.data.local.entity.PickTitle
import com.vellenor.data.local.entity.RecommendedTitle
import com.vellenor.data.local.entity.Title
import com.vellenor.data.local.entity.TitleList
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow

interface TitleLocalSource {
    fun getTitleLists(type: TitleList.Type): Flow<List<TitleList>>

    fun getLatestActivatedTitle(): Observable<LatestActivatedTitle>

    fun getTitle(id: Long): Observable<Title>

    fun getRecommendedTitle(id: Long): Observable<RecommendedTitle>

    /**
     * Returns a plain list rather than a stream, so the read completes inside the call on the
     * caller's thread.
     */
    fun getTitleListsByClose(type: TitleList.Type.Close): List<TitleList>

    fun getPickTitle(id: Long): Observable<PickTitle>

    fun savePickTitle(pickTitle: PickTitle)

    fun saveRecommendedTitle(recommendedTitle: RecommendedTitle)

    fun saveTitle(title: Title)

    fun saveLatestActivatedTitle(latestActivatedTitle: LatestActivatedTitle)

    /**
     * list may be null; a null list is saved as an empty one.
     */
    fun saveTitleLists(type: TitleList.Type, list: ArrayList<TitleList>?)
}
