/*
 * Turns the search screen's user actions and screen routes into LiveData states, one-shot events,
 * log entities and analytics events. Actions arrive on actionRelay and routes on screenEvents.
 * Shared Rx chains such as keyword, hasFocus and searchResults feed two kinds of consumer:
 * initUseCase, which binds them to the LiveData fields, and the observe* overrides, which emit
 * logs, dialogs, navigation and Amplitude events. Repository calls for searches, history and tags
 * are reached through switchMap, so a newer trigger stops listening to the previous one's stream.
 * The visible list is searchItemsState, filled by whichever of its sources emitted last: results,
 * no-result tags, histories, recommended tags or an empty list.
 */
package search

import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.LogEntity
import app.resources.ScreenUtils.context
import com.vellenor.R
import com.vellenor.data.local.entity.SearchTag
import com.vellenor.data.local.entity.TitleType
import com.vellenor.data.remote.model.response.SearchResponse
import livedata.SingleLiveEvent
import app.extensions.filterError
import app.extensions.successes as filterSuccess
import app.extensions.TextFormatter.formatNumber
import app.feed.model.latestFrom
import extensions.mapToValueOf
import extensions.pairWithValueOf
import extensions.withDefault
import app.nav.NavCommand
import app.nav.Route as Screen
import app.nav.UiEvent
import app.repository2.SearchRepository
import app.repository2.TitleRepository
import io.reactivex.rxjava3.kotlin.withLatestFrom as withLatestPair
import io.reactivex.rxjava3.kotlin.withLatestFrom as withLatestTriple
import app.core.DimenUtil.dpToPx
import app.core.DimenUtil.dpToPxFloat
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.Observable

class SearchViewModel2(
    val searchRepository: SearchRepository,
    val titleRepository: TitleRepository
) : BaseViewModel() {
    private val actions get() = actionRelay

    val keywordState = MutableLiveData<SearchState.KeywordState>()
    /**
     * Starts as InitSearchState(true), so a BackClick before any focus or keyword change reaches
     * navigateBack rather than clearSearchEvent. initUseCase later rebinds it to "not focused and
     * keyword empty".
     */
    val initSearchState = MutableLiveData<SearchState.InitSearchState>().apply {
        value = SearchState.InitSearchState(true)
    }
    val searchItemsState = MutableLiveData<SearchState.SearchItemsState>()
    val pelveViaResultState = MutableLiveData<SearchState.PelveViaResultState>()
    val clearSearchEvent = SingleLiveEvent<Unit>()
    val closeEvent = SingleLiveEvent<Unit>()
    val queryEvent = SingleLiveEvent<SearchState.QueryState>()
    val searchSubmittedEvent = SingleLiveEvent<Unit>()
    val navigateToTitle = SingleLiveEvent<NavCommand.NavigateToTitle>()
    val navigateToTagSearchResult = SingleLiveEvent<NavCommand.NavigateToTagSearchResult>()
    val navigateToInterview = SingleLiveEvent<NavCommand.NavigateToInterview>()
    val navigateBack = SingleLiveEvent<NavCommand.Back>()
    val recommendedTitlesState = MutableLiveData<SearchState.RecommendedTitlesState>()

    /**
     * Text of each SearchKeywordAction, shared by the many chains below. withDefault supplies an
     * empty keyword as its default, which the isEmpty checks below treat as no query.
     */
    val keyword = actionRelay.ofType(SearchAction.SearchKeywordAction::class.java).map { it.keyword }
        .share()
        .withDefault("")

    val hasFocus = actionRelay.ofType(SearchAction.SearchFocusChange::class.java).map { it.hasFocus }
        .share()
        .withDefault(false)

    /**
     * Query stream. A Typed search uses the current keyword and is dropped if blank. History and
     * Keyword searches carry their own keyword, and deep links add non-empty keywords. switchMap
     * drops a previous query's pending result once a new query arrives. share lets the list, tag,
     * log and analytics chains reuse one repository call per query.
     */
    val searchResults = Observable.merge(
        actionRelay.ofType(SearchAction.Search.Typed::class.java).latestFrom(keyword).filter { it.isNotBlank() },
        actionRelay.ofType(SearchAction.Search.History::class.java).map { it.keyword },
        actionRelay.ofType(SearchAction.Search.Keyword::class.java).map { it.keyword },
        deepLinkClicked()
    ).switchMap { searchRepository.searchByKeyword(it) }.share()

    /**
     * Creator search keyed by the name of each PelveViaResult screen event; switchMap keeps only
     * the latest screen's request.
     */
    val pelveViaResults = screenEvents.ofType(Screen.PelveViaResult::class.java).hide()
        .switchMap { searchRepository.searchByCreator(it.name) }
        .share()

    /**
     * Each DeleteHistory first calls deleteSearchHistory for that keyword, then switches to a
     * fresh getSearchHistories stream. Empty lists from it feed historiesEmptied, and non-empty
     * ones refresh the history rows.
     */
    val historiesAfterDeletion = actionRelay.ofType(SearchAction.DeleteHistory::class.java).doOnNext {
        searchRepository.deleteSearchHistory(it.keyword)
    }.switchMap { searchRepository.getSearchHistories().hide() }.share()

    // Fires when all histories were deleted or the last one was removed
    val historiesEmptied = Observable.merge(
        actionRelay.ofType(SearchAction.DeleteAllHistories::class.java).doOnNext { searchRepository.clearSearchHistory() },
        historiesAfterDeletion.filter { it.isEmpty() }
    ).share()

    /**
     * Recommended titles for the titleId of each PelveViaResult event. Only successful fetches
     * pass, and they feed recommendedTitlesState and the ViewRecommendedTitles log.
     */
    val recommendedTitles = screenEvents.ofType(Screen.PelveViaResult::class.java).hide()
        .switchMap { titleRepository.fetchAndCacheRecommendedTitle(it.titleId) }
        .filterSuccess()
        .share()

    /**
     * Gives the lower-case search type used in LogEntity events; searchTypeForEvent gives the
     * upper-case form for Amplitude. The when covers Typed, Keyword and History with no else
     * branch.
     */
    fun searchTypeForLog(search: SearchAction.Search): String = when (search) {
        is SearchAction.Search.Typed -> "typed"
        is SearchAction.Search.Keyword -> "keyword"
        is SearchAction.Search.History -> "history"
    }

    /**
     * Builds rows in input order. The first title-like response adds a counted Title header, the
     * first interview adds an Interview header, and each response adds one row. Example:
     * [FULL_TITLE, SHORT_TITLE, INTERVIEW] gives a title header (count 2, top padding 0) and two
     * Title rows. These are followed by spacers of 8, 1 and 10 dp, an interview header (count 1,
     * padding 8 dp) and one Interview row.
     */
    fun toSearchResultItems(
        responses: List<SearchResponse>,
        keyword: String,
        highlightKeyword: Boolean
    ): ArrayList<SearchListItem> {
        // Counts only FULL_TITLE and SHORT_TITLE, while the loop renders any non-interview type as
        // a Title row. Both counts cover the whole list, even though each header is placed at its
        // type's first occurrence.
        val titleCount = responses.filter {
            it.type == TitleType.FULL_TITLE || it.type == TitleType.SHORT_TITLE
        }.size
        val interviewCount = responses.filter { it.type == TitleType.INTERVIEW }.size
        val items = ArrayList<SearchListItem>()
        var hasTitleHeader = false
        var hasInterviewHeader = false
        for (response in responses) {
            if (response.type == TitleType.INTERVIEW) {
                if (!hasInterviewHeader) {
                    // Spacers and a counted header appear only when a title section already
                    // precedes. If interviews come first, their header has an empty label and no
                    // padding, and the title header is added later, after them.
                    if (hasTitleHeader) {
                        items.add(SearchListItem.Space(dpToPx(8), R.color.white))
                        items.add(SearchListItem.Space(dpToPx(1), R.color.very_light_pink))
                        items.add(SearchListItem.Space(dpToPx(10), R.color.white_two))
                        val topPadding = dpToPxFloat(8.0F)
                        items.add(
                            SearchListItem.Header(
                                countLabel(R.string.interview, interviewCount),
                                R.string.interview,
                                topPadding
                            )
                        )
                    } else {
                        items.add(SearchListItem.Header("", R.string.interview, dpToPxFloat(0.0F)))
                    }
                    hasInterviewHeader = true
                }
                items.add(SearchListItem.Result.Interview(keyword, response))
                // continue skips the title branch, so an interview never gets a Title row or
                // triggers the title header.
                continue
            }
            if (!hasTitleHeader) {
                val topPadding = dpToPxFloat(0.0F)
                items.add(
                    SearchListItem.Header(
                        countLabel(R.string.title, titleCount),
                        R.string.title,
                        topPadding
                    )
                )
                hasTitleHeader = true
            }
            items.add(SearchListItem.Result.Title(keyword, response, highlightKeyword))
        }
        return items
    }

    fun searchTypeForEvent(search: SearchAction.Search): String = when (search) {
        is SearchAction.Search.Typed -> "TYPED"
        is SearchAction.Search.Keyword -> "KEYWORD"
        is SearchAction.Search.History -> "HISTORY"
    }

    /**
     * Each call builds its own chain from `screenEvents`. An empty deep-link keyword is dropped, while
     * typed searches also drop blank ones.
     */
    fun deepLinkClicked(): Observable<String> =
        screenEvents.ofType(Screen.HomeTab.Search::class.java).map { it.keyword }.filter { it.isNotEmpty() }

    /**
     * Log entities for the creator-result screen: a view log per PelveViaResult event via
     * latestFrom on viewVisible, and title clicks tagged with the latest screen's titleId.
     * Recommended-title clicks are logged from the current recommendedTitlesState value rather
     * than from the click. Each successful recommended fetch also gets a view log. withLatestFrom
     * drops title clicks made before any PelveViaResult event.
     */
    override fun observeRefresh(): Observable<LogEntity> {
        val screenRelay = screenEvents
        val actions = actions
        return Observable.merge(
            screenEvents.ofType(Screen.PelveViaResult::class.java).latestFrom(viewVisible).map {
                LogEntity.ViewPelveViaResult
            },

                actionRelay.ofType(SearchAction.ItemClick.Title::class.java)
                    .withLatestPair(screenEvents.ofType(Screen.PelveViaResult::class.java))
            .map { (click, screen) -> LogEntity.ClickPelveViaResultTitle(click.response, screen.titleId) },

                actionRelay.ofType(SearchAction.RecommendedTitleClick::class.java).mapToValueOf(recommendedTitlesState)
            .map { LogEntity.ClickRecommendedTitle(it) },
            recommendedTitles.map { LogEntity.ViewRecommendedTitles(it) }
        )
    }

    /**
     * Emits a Loading UI event when histories are emptied and for each Typed search whose
     * isAutomatic flag is false.
     */
    override fun observeDialogs(): Observable<UiEvent.Loading> {
        val merged = Observable.mergeArray(
            historiesEmptied,
            actionRelay.ofType(SearchAction.Search.Typed::class.java).filter { !it.isAutomatic }
        )
        return merged.map { UiEvent.Loading() }
    }

    override fun initUseCase() {
        super.initUseCase()
        bindToState(keyword.map { it.isNotEmpty() }.map { SearchState.KeywordState(it) }, keywordState)
        // combineLatest emits once both hasFocus and keyword have values, then on every change.
        // For example, focused with empty text gives false, so a later Back clears the search
        // instead of leaving.
        val focusAndKeyword = Observable.combineLatest(hasFocus, keyword) { t1, t2 -> t1 to t2 }
        bind(
            focusAndKeyword.map { (focused, text) -> !focused && text.isEmpty() }.map {
                SearchState.InitSearchState(it)
            },
            initSearchState
        )

        // Non-empty successful results are paired with the keyword current when they arrive and
        // shown with highlighting.
        val searchedItems =
            searchResults.filterSuccess().filter { it.isNotEmpty() }.withLatestPair(keyword)
        .map { (responses, text) -> toSearchResultItems(responses, text, true) }

        // Recommended tags shown when a search found nothing
        val noResultTagItems =
            searchResults.filterSuccess().filter { it.isEmpty() }
                .latestFrom(searchRepository.getSearchTags(SearchTag.Type.Recommended))
        .map { tags -> listOf<SearchListItem>(SearchListItem.Tags(tags)) }

        // History rows appear when the field is focused with an empty keyword, read through
        // latestFrom on the stored histories, or when a deletion leaves entries.
        val focusAndEmptyKeyword = Observable.combineLatest(hasFocus, keyword.map { it.isEmpty() }) { t1, t2 -> t1 to t2 }
        val historyItems =
            Observable.merge(
                focusAndEmptyKeyword.filter { (focused, empty) -> focused && empty }
                    .latestFrom(searchRepository.getSearchHistories()),
                historiesAfterDeletion.filter { it.isNotEmpty() }
            )
        .map { histories -> histories.map { SearchListItem.History(it) } }

        // A search's results end the stored tags' stream: the tags written again (fetched at each
        // view's creation) would otherwise replace the results.
        val recommendedTagItems =
            Observable.merge(
                hasFocus.filter { !it }.latestFrom(keyword).filter { it.isEmpty() },
                historiesEmptied
            ).switchMap { searchRepository.getSearchTags(SearchTag.Type.Recommended).takeUntil(searchResults) }
        .map { tags -> listOf<SearchListItem>(SearchListItem.Tags(tags)) }

        // Clears the list in three cases. The first is when the keyword becomes empty while
        // searchItemsState still has no value. The second is when focus is lost with an empty
        // keyword. The third is when a search fails while the keyword is not empty.
        val emptyItems = Observable.merge(

                keyword.filter { it.isEmpty() }.pairWithValueOf(searchItemsState).filter { (_, state) ->
                    state == null
                }
            .map { emptyList<SearchListItem>() },


                    hasFocus.filter { !it }.pairWithValueOf(searchItemsState).withLatestPair(keyword)
                .filter { (_, text) -> text.isEmpty() }
            .map { emptyList<SearchListItem>() },
            searchResults.filterError().latestFrom(keyword).filter { it.isNotEmpty() }.map {
                emptyList<SearchListItem>()
            }
        )
        // All five list sources write to the same state, so the most recent emission decides what
        // the screen shows.
        bind(

                Observable.mergeArray(searchedItems, noResultTagItems, historyItems, recommendedTagItems, emptyItems)
            .map { SearchState.SearchItemsState(it) },
            searchItemsState
        )

        // Creator results are listed without highlighting, using the latest PelveViaResult
        // screen's name as the keyword.
        bind(


                    pelveViaResults.filterSuccess()
                        .withLatestPair(screenEvents.ofType(Screen.PelveViaResult::class.java))
                .map { (responses, screen) -> toSearchResultItems(responses, screen.name, false) }
            .map { SearchState.PelveViaResultState(it) },
            pelveViaResultState
        )

        val actions = actions
        // Back clears the search first and only leaves the screen from the initial state
        bind(

                actionRelay.ofType(SearchAction.BackClick::class.java).pairWithValueOf(initSearchState).filter { (_, state) ->
                    state?.isInit == false
                }
            .map { Unit },
            clearSearchEvent
        )
        // CloseClick also maps to an Idle UI event in observeNavigation.
        bindToState(actionRelay.ofType(SearchAction.CloseClick::class.java).map { Unit }, closeEvent)
        // Puts the query text back for searches that did not come from typing: history picks,
        // keyword picks and deep links.
        bind(

                Observable.merge(
                    actionRelay.ofType(SearchAction.Search.History::class.java).map { it.keyword },
                    actionRelay.ofType(SearchAction.Search.Keyword::class.java).map { it.keyword },
                    deepLinkClicked()
                )
            .map { SearchState.QueryState(it) },
            queryEvent
        )
        // Saves history for history, keyword and deep-link searches. It also saves on item clicks,
        // using the current keyword, so a typed query is saved only when a result is clicked.
        // withLatestFrom drops clicks made before any Search action.
        bind(

                Observable.merge(
                    actionRelay.ofType(SearchAction.Search.History::class.java).map { it.keyword },
                    actionRelay.ofType(SearchAction.Search.Keyword::class.java).map { it.keyword },

                        actionRelay.ofType(SearchAction.ItemClick::class.java)
                            .withLatestTriple(actionRelay.ofType(SearchAction.Search::class.java), keyword)
                    .map { (_, _, text) -> text },
                    deepLinkClicked()
                )
            .map { searchRepository.saveSearchHistory(it) },
            searchSubmittedEvent
        )
        // Title rows and recommended titles both open the Title2 route, by response id or by
        // titleId.
        bind(


                    Observable.merge(
                        actionRelay.ofType(SearchAction.ItemClick.Title::class.java).map { it.response.id },
                        actionRelay.ofType(SearchAction.RecommendedTitleClick::class.java).map { it.titleId }
                    )
                .map { Screen.Title2(it) }
            .map { NavCommand.NavigateToTitle(it) },
            navigateToTitle
        )
        bind(

                actionRelay.ofType(SearchAction.TagClick::class.java).map { Screen.TagSearchResult(it.tag, false) }
            .map { NavCommand.NavigateToTagSearchResult(it) },
            navigateToTagSearchResult
        )
        bind(

                actionRelay.ofType(SearchAction.ItemClick.Interview::class.java).map { Screen.Interview(it.response.id) }
            .map { NavCommand.NavigateToInterview(it) },
            navigateToInterview
        )
        // This filter is the complement of the clearSearchEvent one: isInit true or no state value
        // leaves the screen. A BackClick therefore passes only one of the two filters.
        bind(

                actionRelay.ofType(SearchAction.BackClick::class.java).pairWithValueOf(initSearchState).filter { (_, state) ->
                    state?.isInit != false
                }
            .map { NavCommand.Back() },
            navigateBack
        )
        bindToState(recommendedTitles.map { SearchState.RecommendedTitlesState(it) }, recommendedTitlesState)
    }

    /**
     * Started with the screen: the stored history stream and a request to fetch recommended tags.
     */
    override fun startupObservables(): List<Observable<*>> =
        listOf(
            searchRepository.getSearchHistories(),
            searchRepository.requestFetchSearchTags(SearchTag.Type.Recommended)
        )

    /**
     * Amplitude events for each successful search, paired with the latest Search action and
     * keyword to give its type and result count. Tag clicks and title clicks, the latter with the
     * same search context, are also emitted. A deep-link result arriving before any Search action
     * is dropped by withLatestFrom, because a deep link is not a Search action.
     */
    override fun observeBannerEvents(): Observable<AmplitudeEventEntity> {
        val actions = actions
        return Observable.mergeArray(

                searchResults.filterSuccess()
                    .withLatestTriple(actionRelay.ofType(SearchAction.Search::class.java), keyword)
            .map { (responses, search, text) ->
                AmplitudeEventEntity.SearchTitle(text, searchTypeForEvent(search), responses.size)
            },
            actionRelay.ofType(SearchAction.TagClick::class.java).map { AmplitudeEventEntity.ClickTag(it.tag) },

                actionRelay.ofType(SearchAction.ItemClick.Title::class.java)
                    .withLatestTriple(actionRelay.ofType(SearchAction.Search::class.java), keyword)
            .map { (click, search, text) ->
                AmplitudeEventEntity.ClickTitleOnSearchResultScreen(text, searchTypeForEvent(search), click.response)
            }
        )
    }

    /**
     * Log counterpart of observeBannerEvents, using lower-case search types. It adds a ViewSearch
     * log for each HomeTab.Search screen event and click logs for both title and interview items.
     */
    override fun observeSideEffects(): Observable<LogEntity> {
        val actions = actions
        return Observable.mergeArray(
            screenEvents.ofType(Screen.HomeTab.Search::class.java).map { LogEntity.ViewSearch },

                searchResults.filterSuccess()
                    .withLatestTriple(actionRelay.ofType(SearchAction.Search::class.java), keyword)
            .map { (responses, search, text) ->
                LogEntity.Search(text, searchTypeForLog(search), responses.size)
            },

                actionRelay.ofType(SearchAction.ItemClick::class.java)
                    .withLatestPair(actionRelay.ofType(SearchAction.Search::class.java))
            .map { (click, search) -> LogEntity.ClickSearchContent(click.response, searchTypeForLog(search)) },
            actionRelay.ofType(SearchAction.TagClick::class.java).map { LogEntity.ClickTag(it.tag) }
        )
    }

    /**
     * Each CloseClick yields an Idle UI event alongside closeEvent.
     */
    override fun observeNavigation(): Observable<UiEvent.Idle> =
        actionRelay.ofType(SearchAction.CloseClick::class.java).map { UiEvent.Idle() }

    companion object {
        // Label such as "<name> <count>개"
        @JvmStatic
        fun countLabel(resId: Int, count: Int): String =
            "${context.getString(resId)} ${formatNumber(count)}\uac1c"
    }
}
