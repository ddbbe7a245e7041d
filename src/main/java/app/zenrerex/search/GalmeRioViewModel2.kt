package app.zenrerex.search

import androidx.lifecycle.MutableLiveData
import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.LogEntity
import app.core.AppUtils
import app.extensions.startWithValue
import app.extensions.unwrapResponse
import app.nav.NavCommand
import app.nav.Route
import app.nav.UiEvent
import app.repository2.PostTagSearchRepository
import io.reactivex.rxjava3.functions.Function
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

    val searchResult: MutableLiveData<SearchResultState.SearchResultForm> = MutableLiveData()

    val saveHistorySignal: c_2<Unit> = c_2()

    val clickSignal: c_2<Unit> = c_2()

    val searchKeyword: MutableLiveData<String> = MutableLiveData()

    val recentTagSignal: c_2<String> = c_2()

    val resetSignal: c_2<NavCommand.Back> = c_2()

    val searchTagSignal: c_2<NavCommand.NavigateToZenreRexTagList> = c_2()

    /**
     * The keyword text from KeywordAction feeds the clear button, the search request and
     * keywordStream.
     */
    val searchQueryRelay: io.reactivex.rxjava3.core.Observable<String> =
        startWithValue(
            
                actionRelay.ofType(SearchAction.KeywordAction::class.java).map(SearchQueryKeywordMapper).u(),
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
    fun tagSearchStream(): io.reactivex.rxjava3.core.Observable<String> =
        ru.x_2(
            actionRelay.ofType(ClickTagAction::class.java),
            Function<ClickTagAction, String> { it.tagName }
        )

    /**
     * SubmitKeywordAction feeds the recent tag events, the history save and recentTagSignal.
     */
    fun tagHistoryStream(): io.reactivex.rxjava3.core.Observable<String> =
        ru.x_2(
            actionRelay.ofType(SubmitKeywordAction::class.java),
            Function<SubmitKeywordAction, String> { it.keyword }
        )

    /**
     * Only the typed keyword branch goes through h with 100 ms, and selected tags pass straight
     * through.
     */
    fun keywordStream(): io.reactivex.rxjava3.core.Observable<String> =
        io.reactivex.rxjava3.core.Observable.q(
            ru.x_2(
                actionRelay.ofType(SelectTagAction::class.java),
                Function<SelectTagAction, String> { it.tagName }
            ),
            searchQueryRelay.h(100, TimeUnit.MILLISECONDS)
        )

    /**
     * Only the recent tag stream is listed here, not popular tags.
     */
    override fun bindingObservables(): List<io.reactivex.rxjava3.core.Observable<*>> =
        AppUtils.singletonListOf(postTagRepository.observeRecentTags())

    /**
     * Amplitude events for the screen view and for popular and recent tag clicks; observeRefresh
     * builds the log versions.
     */
    override fun observeBannerEvents(): io.reactivex.rxjava3.core.Observable<AmplitudeEventEntity> =
        io.reactivex.rxjava3.core.Observable.q(
            
                routeRelay.ofType(Route.HomeTab.ZenreRex.ZenreRexLatest::class.java).map(GalmeRioViewMapper),
            tagSearchStream().map(PopularTagClickMapper),
            tagHistoryStream().map(RecentTagClickMapper)
        )

    /**
     * The same three triggers as observeBannerEvents, mapped to LogEntity instead.
     */
    override fun observeRefresh(): io.reactivex.rxjava3.core.Observable<LogEntity> =
        io.reactivex.rxjava3.core.Observable.q(
            tagSearchStream().map(PopularTagClickAnalytics),
            tagHistoryStream().map(RecentTagClickAnalytics),
            
                routeRelay.ofType(Route.HomeTab.ZenreRex.ZenreRexLatest::class.java).map(GalmeRioViewAnalytics)
        )

    override fun initUseCase() {
        super.initUseCase()

        // close action -> clear signal
        with(actionRelay) {
            // clearSignal carries only Unit, so listeners learn that a close happened and nothing
            // more.
            val closeStream = s(SearchAction.CloseAction::class.java)

            bind(closeStream.map(ResetSearchMapper), clearSignal)
        }
        // search query -> clear button visibility
        with(actionRelay) {
            // The clear button state comes from the same keyword relay that drives the search.
            val keywordStream = searchQueryRelay.map(SearchInputMapper)

            val enabledClearButtonStream = keywordStream.map(SearchTypeMapper)

            bind(enabledClearButtonStream, searchTypeSignal)
        }
        with(actionRelay) {
            val clearViewModelTimer =
                routeRelay.ofType(Route.HomeTab.ZenreRex.ZenreRexLatest::class.java)

            // Whitespace-only keywords never reach SearchRequestMapper, and route emissions must
            // pass ClearSearchFilter instead.
            val searchableQueryStream =
                io.reactivex.rxjava3.core.Observable.n(
                    clearViewModelTimer.filter(ClearSearchFilter(this@GalmeRioViewModel2)),
                    searchQueryRelay.filter(io.reactivex.rxjava3.functions.Predicate<String> { it.isNotBlank() })
                )

            val searchableResultStream =
                searchableQueryStream.x(SearchRequestMapper(this@GalmeRioViewModel2))

            // Results use isNotBlank above but keywords here use isNotEmpty, so a keyword of
            // spaces updates the form without a search.
            bind(
                
                    io.reactivex.rxjava3.core.Observable.q(
                        searchableResultStream.map(SearchResultMapper),
                        
                            keywordStream().filter(io.reactivex.rxjava3.functions.Predicate<String> { it.isNotEmpty() }).map(SearchKeywordMapper)
                    ).map(SearchResultFormMapper),
                searchResult
            )
        }
        // clicked tags -> search history
        with(actionRelay) {

            // Saving a submitted keyword or handling a tag click both fire saveHistorySignal,
            // which does not say which one ran.
            bind(
                io.reactivex.rxjava3.core.Observable.q(
                    tagHistoryStream().map(TagHistorySaveConsumer(this@GalmeRioViewModel2)),
                    tagSearchStream().map(SearchKeywordHandler(this@GalmeRioViewModel2))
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
            bind(ru.x_2(io.reactivex.rxjava3.core.Observable.n(clearStream, insertStream), Function<Any, Unit> { Unit }), clickSignal)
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
            bind(s(SearchAction.BackAction::class.java).map(EmptySearchStateMapper), resetSignal)
        }
        with(actionRelay) {
            // Tag names from ClickTagAction open that tag's list through RecentTagSearchMapper.
            bind(tagSearchStream().map(RecentTagSearchMapper), searchTagSignal)
        }
    }

    object SearchQueryKeywordMapper : Function<SearchAction.KeywordAction, String> {
        override fun apply(it: SearchAction.KeywordAction): String = it.keyword
    }

    object IsEnabledFilter : io.reactivex.rxjava3.functions.Predicate<SearchAction.VisibilityAction> {
        override fun test(it: SearchAction.VisibilityAction): Boolean = it.visible
    }

    object EmptyResultMapper : Function<SearchAction.VisibilityAction, UiEvent.Idle> {
        override fun apply(it: SearchAction.VisibilityAction): UiEvent.Idle = UiEvent.Idle()
    }

    /**
     * Only a VisibilityAction with visible set to true emits, each time as a fresh Idle event.
     */
    override fun observeNavigation(): io.reactivex.rxjava3.core.Observable<UiEvent.Idle> =
        
            
                actionRelay.ofType(SearchAction.VisibilityAction::class.java).filter(IsEnabledFilter).map(EmptyResultMapper)

}
