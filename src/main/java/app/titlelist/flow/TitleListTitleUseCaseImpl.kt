/*
 * Drives a title-list screen with three list modes chosen by route: a ranking route that loads new
 * titles, a day route that loads one weekday's titles under a sort, and a closed-titles route that
 * loads by sort and genre. Each mode is a cold flow built on screenFlow and the sort and genre
 * state flows. Every list load goes through loadTitleLists, which fetches into the repository,
 * records success in loaded, then reads the stored list back. initializers hands five collectors
 * to the base class, which publish the list, recommended items and visibility, genre options and
 * exposure logs; handleAction turns UI events into state changes, navigation commands and log
 * entries.
 */
package app.titlelist.flow

import app.analytics.events.LogEntity
import app.analytics.events.LogEntity.LogType
import app.nav.NavCommand
import app.nav.Route
import app.repository2.SearchRepository
import app.repository2.TitleRepository
import app.core.toShortUpperName
import com.vellenor.data.local.entity.SearchTag
import com.vellenor.data.local.entity.TitleList
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.SearchTagResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

/**
 * Sort and genre state are shared by the day and closed modes, but the fallback sort differs: a
 * null sort means POPULAR on the day route and RECOMMEND on the closed route, both in list loads
 * and in logs.
 */
class TitleListTitleUseCaseImpl(
    searchRepository: SearchRepository,
    titleRepository: TitleRepository
) : TitleListBase() {
    private val titleRepository = titleRepository

    private val searchRepository = searchRepository
    /**
     * Navigation commands for title clicks; as a MutableSharedFlow with no replay and no buffer,
     * emit suspends until current collectors take the command, and an emission made while nothing
     * collects is dropped.
     */
    val actionFlow = MutableSharedFlow<NavCommand.NavigateToTitle>()

    // 작품 목록 State
    val sortFilterState =
        MutableStateFlow<TitleListState.TitleItemsState>(TitleListState.TitleItemsState(emptyList()))

    // 추천 작품 노출 여부
    val isLoadingState = MutableStateFlow(TitleListState.ShowRecommendedTitleState(false))
    /**
     * Recommended closed titles, replaced only by handleEventsCollect3 when its fetch succeeds, so
     * a failed fetch keeps the previous set.
     */
    val pageState4 =
        MutableStateFlow(TitleListState.RecommendedTitleItemsState())

    // 정렬 State
    val sortState =
        MutableStateFlow<TitleListState.SortState>(
            TitleListState.SortState(
                null
            )
        )

    // 완결작품 탭 장르 선택 State
    val genreState = MutableStateFlow<TitleListState.GenreState>(
        TitleListState.GenreState()
    )
    /**
     * Genre options for the closed tab, written by handleEventsCollect5 as an empty first entry
     * followed by the fetched tags.
     */
    val orderState =
        MutableStateFlow<TitleListState.GenreItemsState>(TitleListState.GenreItemsState())
    /**
     * Signals a dismissal to its collectors; like actionFlow it keeps no replay.
     */
    val eventFlow = MutableSharedFlow<Unit>()

    /** Null until the page's first list fetch ends, then whether the last one succeeded (the page's loadingState). */
    val loaded = MutableStateFlow<Boolean?>(null)

    /** The page's retries (its network error's Retry, the network's return): each fetches what the page shows again. */
    val retries = MutableStateFlow(0)

    /**
     * Re-emits the latest upstream value each time retries changes; because retries starts at 0,
     * the combine emits as soon as the upstream does. Since retries is a StateFlow, assigning the
     * value it already holds triggers nothing.
     */
    private fun <T> Flow<T>.retried() = combine(retries) { value, _ -> value }

    /**
     * distinctUntilChanged keeps a repeated emission of the New page's route (Ranking, as the page
     * and the title list's link name it) from fetching the new titles again.
     */
    private val titleFlow = screenFlow
        .filterIsInstance<Route.HomeTab.TitleList2.Ranking>()
        .distinctUntilChanged().retried()
        .map { loadTitleLists(TitleList.Type.New) }

    /**
     * Loads the day's list whenever the day route or the sort changes. Example: a day route with
     * sortState.sort null loads Day(dayOfWeek, POPULAR); after SortClicked sets another sort, the
     * combine runs again with the stored route and loads again.
     */
    private val sortFlow = combine(
        screenFlow
            .filterIsInstance<Route.HomeTab.TitleList2.Day>()
            .distinctUntilChanged(),
        sortState.retried()
    ) { route, sortState ->
        val sort = sortState.sort ?: TitleList.Type.Sort.POPULAR
        loadTitleLists(TitleList.Type.Day(route.dayOfWeek, sort))
    }

    /**
     * Loads closed titles by sort and genre; genreState is not wrapped in retried, but a retry
     * still re-runs the combine through sortState. Example: genre "" and sort null gives
     * Type.of(RECOMMEND, ""). The flow is cold, so handleEventsCollect1, 3 and 4 each run their
     * own combine and their own loadTitleLists call.
     */
    private val closeFlow = combine(
        screenFlow
            .filterIsInstance<Route.HomeTab.TitleList2.TitleListAll>()
            .distinctUntilChanged(),
        sortState.retried(),
        genreState
    ) { _, sortState, genreState ->
        val sort = sortState.sort ?: TitleList.Type.Sort.RECOMMEND
        loadTitleLists(TitleList.Type.of(sort, genreState.genre))
    }

    /**
     * Fetches the list of the type into the store, then reads it back as list rows.
     */
    private suspend fun loadTitleLists(type: TitleList.Type): List<TitleListAction> {
        // Records the result before reading, so loaded becomes false on any non-Success result
        // while the stored rows are still read and returned below.
        loaded.value = titleRepository.fetchTitleLists(type) is ResponseResult.Success
        // Takes only the current snapshot of the store, so later store updates reach the screen
        // only on the next load; each row is flagged with whether the type is a closed type.
        return titleRepository.observeTitleLists(type).first()
            .map { TitleListAction.TitleItems(it, type is TitleList.Type.Close) }
    }

    // 완결작품 추천 목록 노출 로그
    private suspend fun logClosedTitleList() {
        // Always uses RECOMMEND, since handleEventsCollect2 calls this only while the closed tab's
        // effective sort is RECOMMEND; the genre is read at call time.
        val type = TitleList.Type.of(TitleList.Type.Sort.RECOMMEND, genreState.value.genre)

        // Recommended
        val modelTrackingLog =
            titleRepository.getClosedTitleLists(type).firstOrNull()?.modelTrackingLog ?: emptyMap()
        // Logs the first closed list's tracking map, or an empty map when there is no list.
        pageState.emit(
            LogEntity(
                LogType.Event,
                "titleList",
                "closedTitleList",
                "viewRecommendedList",
                mapOf("modelTrackingLog" to modelTrackingLog)
            )
        )
    }

    /**
     * Branches either change state that the collectors react to or emit navigation and log entries
     * directly; none of them fetch.
     */
    override suspend fun handleAction(event: TitleListEvent) {
        when (event) {
            is TitleListEvent.RecommendedTitleClicked -> {
                actionFlow.emit(NavCommand.NavigateToTitle(Route.Title2(event.titleId)))
                pageState.emit(
                    LogEntity(
                        logType = LogType.Click,
                        pageName = "titleList",
                        title = "closedTitleList",
                        action = "clickTitle",
                        contents = mapOf(
                            "titleId" to event.titleId,
                            "titleName" to event.titleName
                        )
                    )
                )
            }

            // Emits only a click log; retries is not changed here.
            TitleListEvent.Retry -> {
                pageState.emit(
                    LogEntity(
                        logType = LogType.Click,
                        pageName = "titleList",
                        title = "closedTitleList",
                        action = "moreTitleBtn"
                    )
                )
            }

            is TitleListEvent.GenreClicked -> {
                // Changing genreState re-runs closeFlow and the genre-option collector; an empty
                // genre, the first option, is logged under the fixed label below.
                genreState.value = TitleListState.GenreState(event.genre)

                val sort = sortState.value.sort ?: TitleList.Type.Sort.RECOMMEND
                val genreAny =
                    event.genre.takeIf { it.isNotEmpty() } ?: "전체 장르"

                // Logs the effective sort, using the closed tab's fallback when none was chosen.
                pageState.emit(
                    LogEntity(
                        logType = LogType.Click,
                        pageName = "titleList",
                        title = "closedTitleList",
                        action = "clickFilter",
                        contents = mapOf(
                            "genreType" to genreAny,
                            "order" to sort.name,
                        )
                    )
                )
            }

            is TitleListEvent.SortClicked -> {
                // Setting sortState re-runs both sortFlow and closeFlow, which each combine it,
                // and re-checks handleEventsCollect2's condition; the log below depends on the
                // route at click time.
                sortState.value = TitleListState.SortState(event.sort)

                // Routes other than day and closed log nothing.
                when (screenFlow.value) {
                    is Route.HomeTab.TitleList2.Day -> {
                        pageState.emit(
                            LogEntity(
                                logType = LogType.Click,
                                pageName = "titleList",
                                title = "titleList",
                                action = "clickFilter",
                                contents = mapOf(
                                    "order" to event.sort.name
                                )
                            )
                        )
                    }

                    is Route.HomeTab.TitleList2.TitleListAll -> {
                        pageState.emit(
                            LogEntity(
                                logType = LogType.Click,
                                pageName = "titleList",
                                title = "closedTitleList",
                                action = "clickFilter",
                                contents = mapOf(
                                    "genreType" to (genreState.value.genre.takeIf { it.isNotEmpty() }
                                        ?: "전체 장르"),
                                    "order" to event.sort.name
                                )
                            )
                        )
                    }

                    else -> {

                    }
                }
            }

            is TitleListEvent.Dismissed -> {
                eventFlow.emit(Unit)
            }

            is TitleListEvent.TitleClicked -> {
                // Navigation is emitted first, so the log below is sent only after actionFlow's
                // collectors take the command.
                actionFlow.emit(NavCommand.NavigateToTitle(Route.Title2(event.titleItem.id)))

                // Builds listType, genreType and order from the current route with each mode's
                // fallback sort. Example: the closed route with genre "" and sort null yields
                // ("CLOSED", the fixed label, "RECOMMEND"); a day route with sort null yields
                // (short day name, "", "POPULAR").
                val (listType, genreType, order) = when (val route = screenFlow.value) {
                    is Route.HomeTab.TitleList2.TitleListAll -> {
                        Triple(
                            "CLOSED",
                            genreState.value.genre.takeIf { it.isNotEmpty() } ?: "전체 장르",
                            (sortState.value.sort ?: TitleList.Type.Sort.RECOMMEND).name
                        )
                    }

                    is Route.HomeTab.TitleList2.Day -> {
                        Triple(
                            route.dayOfWeek.toShortUpperName(),
                            "",
                            (sortState.value.sort ?: TitleList.Type.Sort.POPULAR).name
                        )
                    }

                    else -> {
                        // Any other route, the ranking route included, logs as the new list with
                        // empty genre and order.
                        Triple("NEW", "", "")
                    }
                }
                pageState.emit(
                    LogEntity(
                        logType = LogType.Click,
                        pageName = "titleList",
                        title = "titleList",
                        action = "title",
                        contents = mapOf(
                            "listOrder" to event.titleItem.listOrder,
                            "titleId" to event.titleItem.id,
                            "listType" to listType,
                            "genreType" to genreType,
                            "order" to order,
                            "modelTrackingLog" to event.titleItem.modelTrackingLog
                        )
                    )
                )
            }
        }
    }

    /**
     * The base class receives these five collectors; each suspends until its collection is
     * cancelled.
     */
    override fun initializers() =
        listOf(
            ::handleEventsCollect1,
            ::handleEventsCollect2,
            ::handleEventsCollect3,
            ::handleEventsCollect4,
            ::handleEventsCollect5
        )

    /**
     * Refetches genre tags whenever the closed route, sort, retry count or genre changes;
     * collectLatest cancels a fetch still running when a newer change arrives.
     */
    private suspend fun handleEventsCollect5() {
        combine(
            screenFlow.filterIsInstance<Route.HomeTab.TitleList2.TitleListAll>(),
            sortState.retried(),
            genreState
        ) { _, sortState, genreState ->
            TitleList.Type.of(sortState.sort ?: TitleList.Type.Sort.RECOMMEND, genreState.genre)
        }.collectLatest { type ->
            // An empty entry comes first, followed by the fetched genre tags
            val response = searchRepository.getGenreTags(SearchTag.Type.Genre)
            // On a failed or unexpected response the list is only the empty entry, so the empty
            // option is present in every case.
            orderState.value = TitleListState.GenreItemsState(
                listOf("") + ((response as? ResponseResult.Success<*>)?.data as? SearchTagResponse)?.tags.orEmpty()
            )
        }
    }

    /**
     * Shows the recommended section exactly when the closed list comes back empty; this collection
     * runs its own closeFlow and so loads separately from handleEventsCollect1.
     */
    private suspend fun handleEventsCollect4() {
        closeFlow
            .map { it.isEmpty() }
            .collectLatest { isEmpty ->
                isLoadingState.value = TitleListState.ShowRecommendedTitleState(isEmpty)
            }
    }

    private suspend fun handleEventsCollect3() {
        // Runs on Dispatchers.Default; plain collect lets each recommended fetch finish before the
        // next closed-list emission is handled.
        withContext(Dispatchers.Default) {
            closeFlow.collect {
                // Reads the sort at handling time rather than taking it from the emission, and the
                // genre is not passed to the fetch.
                val sort = sortState.value.sort ?: TitleList.Type.Sort.RECOMMEND
                val result = titleRepository.fetchRecommendedTitleClosed(sort.name)
                if (result is ResponseResult.Success) {
                    pageState4.value = TitleListState.RecommendedTitleItemsState(
                        TitleListAction.RecommendedTitleItems(
                            result.data.name,
                            result.data.titles.map { title ->
                                TitleListAction.RecommendedTitleItems.Title(title.titleId, title.name, title.imageUrl, title.creatorName)
                            }
                        )
                    )
                }
            }
        }
    }

    // 완결작품 탭이 추천순일 때 추천 목록 노출 로그
    private suspend fun handleEventsCollect2() {
        // Each lifecycle emission re-checks the condition, so the exposure log repeats while the
        // closed tab stays on RECOMMEND; genre is not an input, so a genre change alone logs
        // nothing new.
        combine(
            lifecycleStateFlow,
            screenFlow.map { it is Route.HomeTab.TitleList2.TitleListAll },
            sortState
        ) { _, isClosedTab, sortState ->
            isClosedTab && (sortState.sort ?: TitleList.Type.Sort.RECOMMEND) == TitleList.Type.Sort.RECOMMEND
        }.filter { it }
            .collectLatest {
                logClosedTitleList()
            }
    }

    private suspend fun handleEventsCollect1() {
        // Merges all three modes into the single list state, so the latest load from any mode
        // wins.
        merge(
            titleFlow,
            sortFlow,
            closeFlow,
        ).onEach {
            // Each incoming list hides the recommended section first; on the closed route
            // handleEventsCollect4 sets it again from the list's emptiness in its own collection.
            isLoadingState.value = TitleListState.ShowRecommendedTitleState(false)
        }.collectLatest { titles ->
            sortFilterState.value = TitleListState.TitleItemsState(titles)
        }
    }
}
