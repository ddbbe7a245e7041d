package search

import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.LogEntity
import app.context
import com.vellenor.R
import com.vellenor.data.local.entity.SearchTag
import com.vellenor.data.local.entity.TitleType
import com.vellenor.data.remote.model.response.SearchResponse
import event.SingleLiveEvent
import extensions.filterError
import extensions.filterSuccess
import extensions.formatNumber
import extensions.latestFrom
import extensions.mapToValueOf
import extensions.pairWithValueOf
import extensions.withDefault
import app.nav.NavCommand
import navigation.Screen
import app.nav.UiEvent
import app.repository2.SearchRepository
import app.repository2.TitleRepository
import rx.withLatestPair
import rx.withLatestTriple
import util.dpToPx
import util.dpToPxFloat

class SearchViewModel2(
    val searchRepository: SearchRepository,
    val titleRepository: TitleRepository
) : BaseViewModel() {
    val keywordState = androidx.lifecycle.f0_2<SearchState.KeywordState>()
    /**
     * Starts as initial, so Back before any focus or keyword change leaves the screen.
     */
    val initSearchState = androidx.lifecycle.f0_2<SearchState.InitSearchState>().apply {
        j(SearchState.InitSearchState(true))
    }
    val searchItemsState = androidx.lifecycle.f0_2<SearchState.SearchItemsState>()
    val pelveViaResultState = androidx.lifecycle.f0_2<SearchState.PelveViaResultState>()
    val clearSearchEvent = SingleLiveEvent<Unit>()
    val closeEvent = SingleLiveEvent<Unit>()
    val queryEvent = SingleLiveEvent<SearchState.QueryState>()
    val searchSubmittedEvent = SingleLiveEvent<Unit>()
    val navigateToTitle = SingleLiveEvent<NavCommand.NavigateToTitle>()
    val navigateToTagSearchResult = SingleLiveEvent<NavCommand.NavigateToTagSearchResult>()
    val navigateToInterview = SingleLiveEvent<NavCommand.NavigateToInterview>()
    val navigateBack = SingleLiveEvent<NavCommand.Back>()
    val recommendedTitlesState = androidx.lifecycle.f0_2<SearchState.RecommendedTitlesState>()

    val keyword = ru.x_2(actions.s(SearchAction.SearchKeywordAction::class.java)) { it.keyword }
        .u()
        .withDefault("")

    val hasFocus = ru.x_2(actions.s(SearchAction.SearchFocusChange::class.java)) { it.hasFocus }
        .u()
        .withDefault(false)

    /**
     * Typed searches take the current keyword and skip blank text. History, keyword and deep-link
     * searches carry their own keyword.
     */
    val searchResults = gu.j_2.p(
        ru.m_2(actions.s(SearchAction.Search.Typed::class.java).latestFrom(keyword)) { it.isNotBlank() },
        ru.x_2(actions.s(SearchAction.Search.History::class.java)) { it.keyword },
        ru.x_2(actions.s(SearchAction.Search.Keyword::class.java)) { it.keyword },
        deepLinkClicked()
    ).x { searchRepository.search(it) }.u()

    val pelveViaResults = ru.j0_2(screens.s(Screen.PelveViaResult::class.java))
        .x { searchRepository.searchCreator(it.creatorName) }
        .u()

    /**
     * The list is re-read after each deletion, so an empty result means the last history was
     * removed.
     */
    val historiesAfterDeletion = ru.i_2(actions.s(SearchAction.DeleteHistory::class.java)) {
        searchRepository.deleteHistory(it.keyword)
    }.x { ru.j0_2(searchRepository.getHistories()) }.u()

    // Fires when all histories were deleted or the last one was removed
    val historiesEmptied = gu.j_2.n(
        ru.i_2(actions.s(SearchAction.DeleteAllHistories::class.java)) { searchRepository.deleteAllHistories() },
        ru.m_2(historiesAfterDeletion) { it.isEmpty() }
    ).u()

    /**
     * Only successful recommendation loads pass. The titleId comes from the creator result screen.
     */
    val recommendedTitles = ru.j0_2(screens.s(Screen.PelveViaResult::class.java))
        .x { titleRepository.getRecommendedTitles(it.titleId) }
        .filterSuccess()
        .u()

    /**
     * Lowercase labels go to LogEntity and uppercase ones to Amplitude events. A new Search
     * subtype fails to compile in both whens until it gets a label.
     */
    fun searchTypeForLog(search: SearchAction.Search): String = when (search) {
        is SearchAction.Search.Typed -> "typed"
        is SearchAction.Search.Keyword -> "keyword"
        is SearchAction.Search.History -> "history"
    }

    /**
     * Title rows always come after one Title header and interview rows after one Interview header,
     * each added before the first row of its type. For [FULL_TITLE, SHORT_TITLE, INTERVIEW] the
     * list is Header(title, count 2), two Title rows, three Spaces, Header(interview, count 1),
     * then one Interview row.
     */
    fun toSearchResultItems(
        responses: List<SearchResponse>,
        keyword: String,
        highlightKeyword: Boolean
    ): ArrayList<SearchListItem> {
        // Only FULL_TITLE and SHORT_TITLE add to this count, yet every non-INTERVIEW row lands
        // under the title header.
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
                    // The 8/1/10 dp spacers and the count label are added only when titles were
                    // listed above. An interview-only list gets a bare header with an empty label
                    // and no top padding.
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
                // Interview rows skip the title header step below.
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
            // highlightKeyword is true for keyword search and false for creator results.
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
     * Each call builds its own chain from `screens`. An empty deep-link keyword is dropped, while
     * typed searches also drop blank ones.
     */
    fun deepLinkClicked(): ru.m_2<String> =
        ru.m_2(ru.x_2(screens.s(Screen.HomeTab.Search::class.java)) { it.keyword }) { it.isNotEmpty() }

    override fun viewLogs(): gu.j_2<LogEntity> {
        val screens = screens
        val actions = actions
        return gu.j_2.p(
            ru.x_2(screens.s(Screen.PelveViaResult::class.java).latestFrom(viewVisible)) {
                LogEntity.ViewPelveViaResult
            },
            ru.x_2(
                actions.s(SearchAction.ItemClick.Title::class.java)
                    .withLatestPair(screens.s(Screen.PelveViaResult::class.java))
            ) { (click, screen) -> LogEntity.ClickPelveViaResultTitle(click.response, screen.titleId) },
            ru.x_2(
                actions.s(SearchAction.RecommendedTitleClick::class.java).mapToValueOf(recommendedTitlesState)
            ) { LogEntity.ClickRecommendedTitle(it) },
            ru.x_2(recommendedTitles) { LogEntity.ViewRecommendedTitles(it) }
        )
    }

    override fun loadingEvents(): gu.j_2<UiEvent.Loading> {
        // A loading event also follows a history wipe, since recommended tags are fetched again
        // after it.
        val merged = gu.j_2.q(
            historiesEmptied,
            ru.m_2(actions.s(SearchAction.Search.Typed::class.java)) { !it.isAutomatic }
        )
        return ru.x_2(merged) { UiEvent.Loading() }
    }

    override fun setUp() {
        super.setUp()
        // KeywordState holds only whether the keyword is non-empty.
        bind(ru.x_2(ru.x_2(keyword) { it.isNotEmpty() }) { SearchState.KeywordState(it) }, keywordState)
        // The search counts as initial when the field is unfocused and the keyword is empty.
        val focusAndKeyword = gu.j_2.d(hasFocus, keyword) { t1, t2 -> t1 to t2 }
        bind(
            ru.x_2(ru.x_2(focusAndKeyword) { (focused, text) -> !focused && text.isEmpty() }) {
                SearchState.InitSearchState(it)
            },
            initSearchState
        )

        val searchedItems = ru.x_2(
            ru.m_2(searchResults.filterSuccess()) { it.isNotEmpty() }.withLatestPair(keyword)
        ) { (responses, text) -> toSearchResultItems(responses, text, true) }

        // Recommended tags shown when a search found nothing
        val noResultTagItems = ru.x_2(
            ru.m_2(searchResults.filterSuccess()) { it.isEmpty() }
                .latestFrom(searchRepository.getTags(SearchTag.Type.Recommended))
        ) { tags -> listOf<SearchListItem>(SearchListItem.Tags(tags)) }

        val focusAndEmptyKeyword = gu.j_2.d(hasFocus, ru.x_2(keyword) { it.isEmpty() }) { t1, t2 -> t1 to t2 }
        val historyItems = ru.x_2(
            gu.j_2.n(
                ru.m_2(focusAndEmptyKeyword) { (focused, empty) -> focused && empty }
                    .latestFrom(searchRepository.getHistories()),
                ru.m_2(historiesAfterDeletion) { it.isNotEmpty() }
            )
        ) { histories -> histories.map { SearchListItem.History(it) } }

        val recommendedTagItems = ru.x_2(
            gu.j_2.n(
                ru.m_2(ru.m_2(hasFocus) { !it }.latestFrom(keyword)) { it.isEmpty() },
                historiesEmptied
            ).x { searchRepository.getTags(SearchTag.Type.Recommended) }
        ) { tags -> listOf<SearchListItem>(SearchListItem.Tags(tags)) }

        // Each branch clears the list. This happens when the keyword empties before any items
        // state exists, when focus is lost with an empty keyword, or when a search fails while a
        // keyword is set.
        val emptyItems = gu.j_2.o(
            ru.x_2(
                ru.m_2(ru.m_2(keyword) { it.isEmpty() }.pairWithValueOf(searchItemsState)) { (_, state) ->
                    state == null
                }
            ) { emptyList<SearchListItem>() },
            ru.x_2(
                ru.m_2(
                    ru.m_2(hasFocus) { !it }.pairWithValueOf(searchItemsState).withLatestPair(keyword)
                ) { (_, text) -> text.isEmpty() }
            ) { emptyList<SearchListItem>() },
            ru.x_2(ru.m_2(searchResults.filterError().latestFrom(keyword)) { it.isNotEmpty() }) {
                emptyList<SearchListItem>()
            }
        )
        bind(
            ru.x_2(
                gu.j_2.q(searchedItems, noResultTagItems, historyItems, recommendedTagItems, emptyItems)
            ) { SearchState.SearchItemsState(it) },
            searchItemsState
        )

        bind(
            ru.x_2(
                ru.x_2(
                    pelveViaResults.filterSuccess()
                        .withLatestPair(screens.s(Screen.PelveViaResult::class.java))
                ) { (responses, screen) -> toSearchResultItems(responses, screen.creatorName, false) }
            ) { SearchState.PelveViaResultState(it) },
            pelveViaResultState
        )

        val actions = actions
        // Back clears the search first and only leaves the screen from the initial state
        bind(
            ru.x_2(
                ru.m_2(actions.s(SearchAction.BackClick::class.java).pairWithValueOf(initSearchState)) { (_, state) ->
                    state?.isInit == false
                }
            ) { Unit },
            clearSearchEvent
        )
        bind(ru.x_2(actions.s(SearchAction.CloseClick::class.java)) { Unit }, closeEvent)
        bind(
            ru.x_2(
                gu.j_2.o(
                    ru.x_2(actions.s(SearchAction.Search.History::class.java)) { it.keyword },
                    ru.x_2(actions.s(SearchAction.Search.Keyword::class.java)) { it.keyword },
                    deepLinkClicked()
                )
            ) { SearchState.QueryState(it) },
            queryEvent
        )
        // Typed searches are not saved here. Their keyword is saved when a result item is clicked.
        bind(
            ru.x_2(
                gu.j_2.p(
                    ru.x_2(actions.s(SearchAction.Search.History::class.java)) { it.keyword },
                    ru.x_2(actions.s(SearchAction.Search.Keyword::class.java)) { it.keyword },
                    ru.x_2(
                        actions.s(SearchAction.ItemClick::class.java)
                            .withLatestTriple(actions.s(SearchAction.Search::class.java), keyword)
                    ) { (_, _, text) -> text },
                    deepLinkClicked()
                )
            ) { searchRepository.saveHistory(it) },
            searchSubmittedEvent
        )
        bind(
            ru.x_2(
                ru.x_2(
                    gu.j_2.n(
                        ru.x_2(actions.s(SearchAction.ItemClick.Title::class.java)) { it.response.id },
                        ru.x_2(actions.s(SearchAction.RecommendedTitleClick::class.java)) { it.titleId }
                    )
                ) { Screen.TitleHome(it) }
            ) { NavCommand.NavigateToTitle(it) },
            navigateToTitle
        )
        bind(
            ru.x_2(
                ru.x_2(actions.s(SearchAction.TagClick::class.java)) { Screen.TagSearchResult(it.tag) }
            ) { NavCommand.NavigateToTagSearchResult(it) },
            navigateToTagSearchResult
        )
        bind(
            ru.x_2(
                ru.x_2(actions.s(SearchAction.ItemClick.Interview::class.java)) { Screen.Interview(it.response.id) }
            ) { NavCommand.NavigateToInterview(it) },
            navigateToInterview
        )
        bind(
            ru.x_2(
                ru.m_2(actions.s(SearchAction.BackClick::class.java).pairWithValueOf(initSearchState)) { (_, state) ->
                    state?.isInit != false
                }
            ) { NavCommand.Back },
            navigateBack
        )
        bind(ru.x_2(recommendedTitles) { SearchState.RecommendedTitlesState(it) }, recommendedTitlesState)
    }

    override fun initialLoads(): List<gu.j_2<*>> =
        listOf(
            searchRepository.fetchHistories(),
            searchRepository.fetchTags(SearchTag.Type.Recommended)
        )

    override fun amplitudeEvents(): gu.j_2<AmplitudeEventEntity> {
        val actions = actions
        return gu.j_2.q(
            ru.x_2(
                searchResults.filterSuccess()
                    .withLatestTriple(actions.s(SearchAction.Search::class.java), keyword)
            ) { (responses, search, text) ->
                AmplitudeEventEntity.SearchTitle(text, searchTypeForEvent(search), responses.size)
            },
            ru.x_2(actions.s(SearchAction.TagClick::class.java)) { AmplitudeEventEntity.ClickTag(it.tag) },
            ru.x_2(
                actions.s(SearchAction.ItemClick.Title::class.java)
                    .withLatestTriple(actions.s(SearchAction.Search::class.java), keyword)
            ) { (click, search, text) ->
                AmplitudeEventEntity.ClickTitleOnSearchResultScreen(text, searchTypeForEvent(search), click.response)
            }
        )
    }

    override fun actionLogs(): gu.j_2<LogEntity> {
        val actions = actions
        return gu.j_2.q(
            ru.x_2(screens.s(Screen.HomeTab.Search::class.java)) { LogEntity.ViewSearch },
            ru.x_2(
                searchResults.filterSuccess()
                    .withLatestTriple(actions.s(SearchAction.Search::class.java), keyword)
            ) { (responses, search, text) ->
                LogEntity.Search(text, searchTypeForLog(search), responses.size)
            },
            ru.x_2(
                actions.s(SearchAction.ItemClick::class.java)
                    .withLatestPair(actions.s(SearchAction.Search::class.java))
            ) { (click, search) -> LogEntity.ClickSearchContent(click.response, searchTypeForLog(search)) },
            ru.x_2(actions.s(SearchAction.TagClick::class.java)) { LogEntity.ClickTag(it.tag) }
        )
    }

    override fun idleEvents(): gu.j_2<UiEvent.Idle> =
        ru.x_2(actions.s(SearchAction.CloseClick::class.java)) { UiEvent.Idle() }

    companion object {
        // Label such as "<name> <count>개"
        @JvmStatic
        fun countLabel(resId: Int, count: Int): String =
            "${context.getString(resId)} ${formatNumber(count)}\uac1c"
    }
}
