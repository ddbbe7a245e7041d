package app.zenrerex.search

import androidx.lifecycle.f0_2
import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.LogEntity
import app.core.AppUtils
import app.extensions.startWithValue
import app.extensions.unwrapResponse
import app.nav.NavCommand
import app.nav.Route
import app.nav.UiEvent
import app.repository2.PostTagSearchRepository
import iu.i_2
import rr.c_2
import java.util.concurrent.TimeUnit

/**
 * postTagRepository is public because consumers and mappers in this package call it directly.
 */
class GalmeRioViewModel2(
    val postTagRepository: PostTagSearchRepository
) : SearchEvent() {

    val clearSignal: c_2<Unit> = c_2()

    val searchTypeSignal: c_2<SearchResultState.ClearButtonVisibility> = c_2()

    val searchResult: f0_2<SearchResultState.SearchResultForm> = f0_2()

    val saveHistorySignal: c_2<Unit> = c_2()

    val clickSignal: c_2<Unit> = c_2()

    val searchKeyword: f0_2<String> = f0_2()

    val recentTagSignal: c_2<String> = c_2()

    val resetSignal: c_2<NavCommand.Back> = c_2()

    val searchTagSignal: c_2<NavCommand.NavigateToZenreRexTagList> = c_2()

    /**
     * The keyword text from KeywordAction feeds the clear button, the search request and
     * keywordStream.
     */
    val searchQueryRelay: gu.j_2<String> =
        startWithValue(
            ru.x_2(
                actionRelay.s(SearchAction.KeywordAction::class.java),
                SearchQueryKeywordMapper
            ).u(),
            ""
        )

    /**
     * fetchPopularTags is called while the view model is being constructed.
     */
    val popularTags =
        postTagRepository
            .fetchPopularTags()
            .u()

    val recentTagsFlow =
        unwrapResponse(postTagRepository.observeRecentTags())
            .u()

    /**
     * Each call builds a new chain over actionRelay, so every caller below gets its own.
     */
    fun tagSearchStream(): gu.j_2<String> =
        ru.x_2(
            actionRelay.s(ClickTagAction::class.java),
            i_2<ClickTagAction, String> { it.tagName }
        )

    /**
     * SubmitKeywordAction feeds the recent tag events, the history save and recentTagSignal.
     */
    fun tagHistoryStream(): gu.j_2<String> =
        ru.x_2(
            actionRelay.s(SubmitKeywordAction::class.java),
            i_2<SubmitKeywordAction, String> { it.keyword }
        )

    /**
     * Only the typed keyword branch goes through h with 100 ms, and selected tags pass straight
     * through.
     */
    fun keywordStream(): gu.j_2<String> =
        gu.j_2.q(
            ru.x_2(
                actionRelay.s(SelectTagAction::class.java),
                i_2<SelectTagAction, String> { it.tagName }
            ),
            searchQueryRelay.h(100, TimeUnit.MILLISECONDS)
        )

    /**
     * Only the recent tag stream is listed here, not popular tags.
     */
    override fun bindingObservables(): List<gu.j_2<*>> =
        AppUtils.singletonListOf(postTagRepository.observeRecentTags())

    /**
     * Amplitude events for the screen view and for popular and recent tag clicks; observeRefresh
     * builds the log versions.
     */
    override fun observeBannerEvents(): gu.j_2<AmplitudeEventEntity> =
        gu.j_2.q(
            ru.x_2(
                routeRelay.s(Route.HomeTab.ZenreRex.ZenreRexLatest::class.java),
                GalmeRioViewMapper
            ),
            ru.x_2(tagSearchStream(), PopularTagClickMapper),
            ru.x_2(tagHistoryStream(), RecentTagClickMapper)
        )

    /**
     * The same three triggers as observeBannerEvents, mapped to LogEntity instead.
     */
    override fun observeRefresh(): gu.j_2<LogEntity> =
        gu.j_2.q(
            ru.x_2(tagSearchStream(), PopularTagClickAnalytics),
            ru.x_2(tagHistoryStream(), RecentTagClickAnalytics),
            ru.x_2(
                routeRelay.s(Route.HomeTab.ZenreRex.ZenreRexLatest::class.java),
                GalmeRioViewAnalytics
            )
        )

    override fun initUseCase() {
        super.initUseCase()

        // close action -> clear signal
        with(actionRelay) {
            // clearSignal carries only Unit, so listeners learn that a close happened and nothing
            // more.
            val closeStream = s(SearchAction.CloseAction::class.java)

            bind(ru.x_2(closeStream, ResetSearchMapper), clearSignal)
        }
        // search query -> clear button visibility
        with(actionRelay) {
            // The clear button state comes from the same keyword relay that drives the search.
            val keywordStream = ru.x_2(searchQueryRelay, SearchInputMapper)

            val enabledClearButtonStream = ru.x_2(keywordStream, SearchTypeMapper)

            bind(enabledClearButtonStream, searchTypeSignal)
        }
        with(actionRelay) {
            val clearViewModelTimer =
                routeRelay.s(Route.HomeTab.ZenreRex.ZenreRexLatest::class.java)

            // Whitespace-only keywords never reach SearchRequestMapper, and route emissions must
            // pass ClearSearchFilter instead.
            val searchableQueryStream =
                gu.j_2.n(
                    ru.m_2(clearViewModelTimer, ClearSearchFilter(this@GalmeRioViewModel2)),
                    ru.m_2(searchQueryRelay, iu.j_2<String> { it.isNotBlank() })
                )

            val searchableResultStream =
                searchableQueryStream.x(SearchRequestMapper(this@GalmeRioViewModel2))

            // Results use isNotBlank above but keywords here use isNotEmpty, so a keyword of
            // spaces updates the form without a search.
            bind(
                ru.x_2(
                    gu.j_2.q(
                        ru.x_2(searchableResultStream, SearchResultMapper),
                        ru.x_2(
                            ru.m_2(keywordStream(), iu.j_2<String> { it.isNotEmpty() }),
                            SearchKeywordMapper
                        )
                    ),
                    SearchResultFormMapper
                ),
                searchResult
            )
        }
        // clicked tags -> search history
        with(actionRelay) {

            // Saving a submitted keyword or handling a tag click both fire saveHistorySignal,
            // which does not say which one ran.
            bind(
                gu.j_2.q(
                    ru.x_2(tagHistoryStream(), TagHistorySaveConsumer(this@GalmeRioViewModel2)),
                    ru.x_2(tagSearchStream(), SearchKeywordHandler(this@GalmeRioViewModel2))
                ),
                saveHistorySignal
            )

            // searchKeyword receives selected tags as well as typed text.
            bind(keywordStream(), searchKeyword)

            // clear search histories
            val clearStream =
                ru.i_2(
                    s(SearchAction.ClearAction::class.java),
                    ClearSearchConsumer(this@GalmeRioViewModel2)
                )
            // insert integrated search history
            val insertStream =
                ru.i_2(
                    s(SearchAction.SearchHistoryAction::class.java),
                    PostTagSearchConsumer(this@GalmeRioViewModel2)
                )

            // Clear and insert both become Unit, so clickSignal does not say which one ran.
            bind(ru.x_2(gu.j_2.n(clearStream, insertStream), i_2<Any, Unit> { Unit }), clickSignal)
        }
        with(actionRelay) {
            // Submitted keywords reach this signal through a separate chain from the history save
            // above.
            bind(
                tagHistoryStream(),
                recentTagSignal
            )
        }
        with(actionRelay) {
            bind(ru.x_2(s(SearchAction.BackAction::class.java), EmptySearchStateMapper), resetSignal)
        }
        with(actionRelay) {
            // Tag names from ClickTagAction open that tag's list through RecentTagSearchMapper.
            bind(ru.x_2(tagSearchStream(), RecentTagSearchMapper), searchTagSignal)
        }
    }

    object SearchQueryKeywordMapper : i_2<SearchAction.KeywordAction, String> {
        override fun apply(it: SearchAction.KeywordAction): String = it.keyword
    }

    object IsEnabledFilter : iu.j_2<SearchAction.VisibilityAction> {
        override fun test(it: SearchAction.VisibilityAction): Boolean = it.visible
    }

    object EmptyResultMapper : i_2<SearchAction.VisibilityAction, UiEvent.Idle> {
        override fun apply(it: SearchAction.VisibilityAction): UiEvent.Idle = UiEvent.Idle()
    }

    /**
     * Only a VisibilityAction with visible set to true emits, each time as a fresh Idle event.
     */
    override fun observeNavigation(): gu.j_2<UiEvent.Idle> =
        ru.x_2(
            ru.m_2(
                actionRelay.s(SearchAction.VisibilityAction::class.java),
                IsEnabledFilter
            ),
            EmptyResultMapper
        )

}
