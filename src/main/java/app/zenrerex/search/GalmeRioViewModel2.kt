/*
 * Drives the search screen: actions on the inherited actionRelay and route events on screenEvents
 * flow through RxJava chains that initUseCase binds to the LiveData fields, while
 * observeBannerEvents and observeRefresh turn the same clicks and route views into analytics.
 * Typed text enters through searchQueryRelay and either starts a repository search or, once
 * debounced, becomes the current keyword. The repository is the shared state, and helpers outside
 * the class reach it through the public postTagRepository. The stream helpers build a new chain on
 * each call, so each caller subscribes to actionRelay on its own.
 */
package app.zenrerex.search

import androidx.lifecycle.MutableLiveData
import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.LogEntity
import app.extensions.successes
import app.nav.NavCommand
import app.nav.Route
import app.nav.UiEvent
import app.repository2.PostTagSearchRepository
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Observable
import livedata.SingleLiveEvent
import java.util.concurrent.TimeUnit

class GalmeRioViewModel2(
    val postTagRepository: PostTagSearchRepository
) : SearchEvent() {

    val clearSignal: SingleLiveEvent<Unit> = SingleLiveEvent()

    val searchTypeSignal: SingleLiveEvent<SearchResultState.VisibleClearButton> = SingleLiveEvent()

    val searchResult: MutableLiveData<SearchResultState.SearchResultForm> = MutableLiveData()

    val saveHistorySignal: SingleLiveEvent<Unit> = SingleLiveEvent()

    val clickSignal: SingleLiveEvent<Unit> = SingleLiveEvent()

    val searchKeyword: MutableLiveData<String> = MutableLiveData()

    val recentTagSignal: SingleLiveEvent<String> = SingleLiveEvent()

    val resetSignal: SingleLiveEvent<NavCommand.Back> = SingleLiveEvent()

    val searchTagSignal: SingleLiveEvent<NavCommand.NavigateToZenreRexTagList> = SingleLiveEvent()

    /**
     * Shared so the many chains over typed keywords use one upstream subscription; startWithItem
     * sits after share, so every subscriber first receives "" synchronously, before any real
     * keyword.
     */
    val searchQueryRelay: Observable<String> =
        actionRelay.ofType(SearchAction.KeywordAction::class.java)
            .map(SearchQueryKeywordMapper)
            .share()
            .startWithItem("")

    /**
     * share() keeps one repository subscription while any subscriber remains and resubscribes
     * after the count drops to zero.
     */
    val popularTags =
        postTagRepository
            .getAllPostTags()
            .successes()
            .share()

    val recentTagsFlow =
        postTagRepository.getIntegratedSearchHistories()
            .share()

    /**
     * Keywords of ClickTagAction; they feed popular tag analytics, SearchKeywordHandler and tag
     * list navigation.
     */
    fun tagSearchStream(): Observable<String> =
        actionRelay.ofType(ClickTagAction::class.java)
            .map(Function<ClickTagAction, String> { it.keyword })

    /**
     * Keywords of SubmitKeywordAction; one submission reaches recent tag analytics, history saving
     * and recentTagSignal, each through its own subscription.
     */
    fun tagHistoryStream(): Observable<String> =
        actionRelay.ofType(SubmitKeywordAction::class.java)
            .map(Function<SubmitKeywordAction, String> { it.keyword })

    /**
     * Selected tags pass at once, but typed text passes only after 100 ms without a newer
     * keystroke: typing a then ab within 100 ms emits just ab. The seeded "" is also emitted if
     * nothing follows it within 100 ms.
     */
    fun keywordStream(): Observable<String> =
        Observable.merge(
            actionRelay.ofType(SelectTagAction::class.java)
                .map(Function<SelectTagAction, String> { it.keyword }),
            searchQueryRelay.debounce(100, TimeUnit.MILLISECONDS)
        )

    override fun bindingObservables(): List<Observable<*>> =
        listOf(postTagRepository.getIntegratedSearchHistories())

    override fun observeBannerEvents(): Observable<AmplitudeEventEntity> =
        Observable.merge(
            screenEvents.ofType(Route.HomeTab.ZenreRex.ZenreRexLatest::class.java)
                .map(GalmeRioViewMapper),
            tagSearchStream().map(PopularTagClickMapper),
            tagHistoryStream().map(RecentTagClickMapper)
        )

    override fun observeRefresh(): Observable<LogEntity> =
        Observable.merge(
            tagSearchStream().map(PopularTagClickAnalytics),
            tagHistoryStream().map(RecentTagClickAnalytics),
            screenEvents.ofType(Route.HomeTab.ZenreRex.ZenreRexLatest::class.java)
                .map(GalmeRioViewAnalytics)
        )

    override fun initUseCase() {
        super.initUseCase()

        // close action -> clear signal
        with(actionRelay) {
            val closeStream = ofType(SearchAction.CloseAction::class.java)

            bindToState(closeStream.map(ResetSearchMapper), clearSignal)
        }
        // search query -> clear button visibility
        with(actionRelay) {
            // SearchInputMapper and VisibilityMapper are plain maps, so the first input to reach
            // searchTypeSignal is the seeded empty query.
            val keywordStream = searchQueryRelay.map(SearchInputMapper)

            val enabledClearButtonStream = keywordStream.map(VisibilityMapper)

            bind(enabledClearButtonStream, searchTypeSignal)
        }
        with(actionRelay) {
            val clearViewModelTimer =
                screenEvents.ofType(Route.HomeTab.ZenreRex.ZenreRexLatest::class.java)

            // merge<Any> lets route events and query strings share one stream; isNotBlank drops
            // the seed and whitespace-only text, so neither of them starts a search.
            val searchableQueryStream =
                Observable.merge<Any>(
                    clearViewModelTimer.filter(NoSearchResultFilter(this@GalmeRioViewModel2)),
                    searchQueryRelay.filter(io.reactivex.rxjava3.functions.Predicate<String> { it.isNotBlank() })
                )

            // switchMap drops the in-flight search when a newer query or route event arrives: if
            // cat comes before the results for ca, those results are discarded. Queries here are
            // not debounced.
            val searchableResultStream =
                searchableQueryStream.switchMap(SearchSourceCombiner(this@GalmeRioViewModel2))

            // Typed keywords are checked with isNotEmpty rather than isNotBlank, so "  " reaches
            // IntegratedSearchMapper even though it starts no search.
            bindToState(
                Observable.merge(
                    searchableResultStream.map(SearchResultMapper),
                    keywordStream().filter(io.reactivex.rxjava3.functions.Predicate<String> { it.isNotEmpty() })
                        .map(IntegratedSearchMapper)
                ).map(SearchResultFormMapper),
                searchResult
            )
        }
        // clicked tags -> search history
        with(actionRelay) {

            // The repository save runs inside map, so it happens once per submitted keyword while
            // this binding is subscribed, and only Unit reaches saveHistorySignal from that
            // branch.
            bind(
                Observable.merge(
                    tagHistoryStream().map(TagHistorySaveConsumer(this@GalmeRioViewModel2)),
                    tagSearchStream().map(SearchKeywordHandler(this@GalmeRioViewModel2))
                ),
                saveHistorySignal
            )

            bind(keywordStream(), searchKeyword)

            // clear search histories
            val clearStream =
                ofType(SearchAction.ClearAction::class.java)
                    .doOnNext(ClearSearchConsumer(this@GalmeRioViewModel2))
            // insert integrated search history
            val insertStream =
                ofType(SearchAction.SearchHistoryAction::class.java)
                    .doOnNext(PostTagSearchConsumer(this@GalmeRioViewModel2))

            // doOnNext runs the repository call before the value is erased to Unit, so clickSignal
            // fires after the clear or insert; merge<Any> is needed because the two action types
            // differ.
            bindToState(Observable.merge<Any>(clearStream, insertStream).map(Function<Any, Unit> { Unit }), clickSignal)
            // delete one integrated search history (a history row's delete button)
            bindToState(ofType(SearchAction.HistoryClick::class.java)
                .doOnNext { postTagRepository.deleteIntegratedSearchHistory(it.history) }.map { }, clickSignal)
        }
        with(actionRelay) {
            bind(
                tagHistoryStream(),
                recentTagSignal
            )
        }
        with(actionRelay) {
            bindToState(ofType(SearchAction.BackAction::class.java).map(EmptySearchStateMapper), resetSignal)
        }
        with(actionRelay) {
            bindToState(tagSearchStream().map(RecentTagSearchMapper), searchTagSignal)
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
     * Only a VisibilityAction with visible set to true yields one UiEvent.Idle; those with false
     * are dropped.
     */
    override fun observeNavigation(): Observable<UiEvent.Idle> =
        actionRelay.ofType(SearchAction.VisibilityAction::class.java)
            .filter(IsEnabledFilter)
            .map(EmptyResultMapper)

}
