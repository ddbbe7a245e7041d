/*
 * Serves title data by pairing a remote source, a local store and a preference store. Remote calls
 * are turned into Observables; in fetchTitleLists and the fetchAndCache methods the response data
 * is also turned into entities and written to the local store. Observable reads from the local
 * store are delivered on the Android main thread, while the title-list Flow is passed through
 * untouched. The pick-popup flag lives only in the preference store, read by shouldShowPickPopup
 * and set to false by hidePickPopup.
 */
package app.repository2

import com.vellenor.data.local.entity.LatestActivatedTitle
import com.vellenor.data.local.entity.PickTitle
import com.vellenor.data.local.entity.RecommendedTitle
import com.vellenor.data.local.entity.Title
import com.vellenor.data.local.entity.TitleList
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.LatestActivatedTitleResponse
import com.vellenor.data.remote.model.response.PickTitleDetailResponse
import com.vellenor.data.remote.model.response.PickTitleResponse
import com.vellenor.data.remote.model.response.RecommendedTitleClosedResponse
import com.vellenor.data.remote.model.response.RecommendedTitleResponse
import com.vellenor.data.remote.model.response.SeasonalEffectResponse
import com.vellenor.data.remote.model.response.TitleListResponse
import com.vellenor.data.remote.model.response.TitleResponse
import app.extensions.mapResponseFlowOf
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import app.settings.TitleLocalSource
import app.analytics4.PreferenceStore
import app.repository.TitleDataSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class TitleRepositoryImpl(
    private val titleRemoteDataSource: TitleDataSource,
    private val titleLocalDataSource: TitleLocalSource,
    private val sharedPreferencesStore: PreferenceStore
) : TitleRepository {
    // On success the fetched lists are also stored locally, each with its position
    override fun fetchTitleLists(
        type: TitleList.Type
    ): ResponseResult<List<TitleListResponse>> {
        // New calls getTitleList with no argument, so the type object reaches the server only for
        // Day and Close. Because the result is used as a value, the when must cover every kind of
        // TitleList.Type, which these three branches do with no else.
        val result = when (type) {
            is TitleList.Type.New -> titleRemoteDataSource.getTitleList()
            is TitleList.Type.Day -> titleRemoteDataSource.getDayTitleList(type)
            is TitleList.Type.Close -> titleRemoteDataSource.getClosedTitleList(type)
        }

        // On any non-success result nothing is written, and the result goes back as received.
        if (result is ResponseResult.Success) {
            val titleLists: ArrayList<TitleList> = arrayListOf()

            // Each entity carries its index in server order, counted from zero: the third list
            // gets position 2.
            result.data.forEachIndexed { index, titleList ->
                val titleListEntity = TitleList.of(titleList, type, index)
                titleLists.add(titleListEntity)
            }
            // One call saves the whole batch for this type; an empty success passes an empty list.
            titleLocalDataSource.saveTitleLists(type = type, list = titleLists)
        }

        return result
    }

    override fun fetchSeasonalEffects(
        titleId: Long
    ): Observable<ResponseResult<List<SeasonalEffectResponse>>> {
        return titleRemoteDataSource.getSeasonalEffects(titleId).toObservable()
    }

    override fun fetchRecommendedTitleClosed(
        type: String
    ): ResponseResult<RecommendedTitleClosedResponse> {
        return titleRemoteDataSource.getRecommendedTitleClosed(type)
    }

    override fun observeTitleLists(type: TitleList.Type): Flow<List<TitleList>> {
        // The Flow is returned as is, with no thread switch added, unlike the Observable reads
        // below.
        return titleLocalDataSource.getTitleLists(type)
    }

    override fun observeLatestActivatedTitle(): Observable<LatestActivatedTitle> {
        // observeOn moves only downstream delivery to the main thread; the thread the local source
        // reads on is left unchanged.
        return titleLocalDataSource.getLatestActivatedTitle().observeOn(AndroidSchedulers.mainThread())
    }

    override fun observeTitle(titleId: Long): Observable<Title> = titleLocalDataSource.getTitle(titleId).observeOn(AndroidSchedulers.mainThread())

    override fun observeRecommendedTitle(
        titleId: Long
    ): Observable<RecommendedTitle> {
        return titleLocalDataSource.getRecommendedTitle(titleId).observeOn(AndroidSchedulers.mainThread())
    }

    override fun observePickTitle(titleId: Long): Observable<PickTitle> {
        return titleLocalDataSource.getPickTitle(titleId).observeOn(AndroidSchedulers.mainThread())
    }

    override fun savePickTitle(pickTitle: PickTitle) {
        titleLocalDataSource.savePickTitle(pickTitle)
    }

    override fun getClosedTitleLists(type: TitleList.Type.Close): List<TitleList> {
        return titleLocalDataSource.getTitleListsByClose(type)
    }

    override fun shouldShowPickPopup(): Boolean {
        // Defaults to true, so the popup counts as shown until hidePickPopup stores false under
        // the same key.
        return sharedPreferencesStore.getBoolean("key_show_pick_popup", true)
    }

    override fun fetchAndCacheTitle(titleId: Long): Observable<ResponseResult<TitleResponse>> {
        // Title.of turns the response data into the entity saved here; the Observable still emits
        // the TitleResponse result itself.
        return titleRemoteDataSource.getTitle(titleId).mapResponseFlowOf {
            titleLocalDataSource.saveTitle(Title.of(it))
        }.toObservable()
    }

    override fun fetchAndCachePickTitle(
        titleId: Long
    ): Observable<ResponseResult<PickTitleResponse>> {
        return titleRemoteDataSource.getPickTitle(titleId).mapResponseFlowOf {
            titleLocalDataSource.savePickTitle(PickTitle.of(it))
        }.toObservable()
    }

    override fun saveLatestActivatedTitle(latestActivatedTitle: LatestActivatedTitle) {
        titleLocalDataSource.saveLatestActivatedTitle(latestActivatedTitle)
    }

    override fun hidePickPopup() {
        // The key string must match the one read in shouldShowPickPopup.
        sharedPreferencesStore.putBoolean("key_show_pick_popup", false, false)
    }

    override fun fetchPickTitle(titleId: Long): Observable<ResponseResult<PickTitleResponse>> {
        // Calls getPickTitleForUser, not the getPickTitle used by fetchAndCachePickTitle, and
        // saves nothing.
        return titleRemoteDataSource.getPickTitleForUser(titleId).toObservable()
    }

    override fun fetchPickTitleDetail(
        page: Int,
        limit: Int
    ): Observable<ResponseResult<PickTitleDetailResponse>> {
        return titleRemoteDataSource.getPickTitleDetail(page, limit).toObservable()
    }

    override fun fetchLatestActivatedTitle(): Observable<ResponseResult<LatestActivatedTitleResponse>> {
        return titleRemoteDataSource.getLatestActivatedTitle().toObservable()
    }

    override fun fetchAndCacheRecommendedTitle(
        baseTitleId: Long
    ): Observable<ResponseResult<RecommendedTitleResponse>> {
        // RecommendedTitle.of also gets baseTitleId, so the saved entry is built with the id the
        // recommendation was requested for.
        return titleRemoteDataSource.getRecommendedTitle(baseTitleId).mapResponseFlowOf {
            titleLocalDataSource.saveRecommendedTitle(
                RecommendedTitle.of(it, baseTitleId)
            )
        }.toObservable()
    }
}
