/*
 * Drives the tag search result screen: it loads the tag list for the opened route, tracks a
 * selected page index, searches the tag at that index and publishes tags, grouped items, page
 * position and navigation through LiveData. The tag stream always puts the route's own tag at
 * index 0, and each new combination of tag position and tag list starts a search through
 * TagSearchConsumer, whose successful results are cached per tag in tagSearchCache. Title clicks
 * become both a navigation command and analytics events. Page changes to a new page are debounced
 * into tag click logs that also update selectedTag.
 */
package app.search

import androidx.lifecycle.MutableLiveData
import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.LogEntity
import app.livedata.EventLiveData
import app.nav.NavCommand
import app.nav.Route
import app.repository2.SearchRepository
import app.tag.data.TagSearchRepository
import app.extensions.mapResponseFlow
import app.extensions.pairWithLiveData
import com.jakewharton.rxrelay3.BehaviorRelay
import com.vellenor.data.local.entity.SearchTag
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.SearchResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.withLatestFrom
import java.util.concurrent.TimeUnit

/**
 * Extends TagSearchRepository and overrides its state fields and stream hooks; searchRepository is
 * public because TagSearchConsumer starts searches through it.
 */
class SearchViewModel2(val searchRepository: SearchRepository) : TagSearchRepository() {

    /**
     * Last page index published by the position-and-tags combination; allObservables and
     * observeLog read it.
     */
    val currentPagePositionState = MutableLiveData<SearchState.CurrentPagePositionState>()
    override val tagsState = MutableLiveData<SearchState.TagSearchResultTagState>()
    override val itemsState = MutableLiveData<SearchState.TagSearchResultItemsState>()
    /**
     * Fed with a navigation command for each title click.
     */
    val navCommand = EventLiveData<NavCommand.NavigateToTitle>()
    /**
     * Tag reported in analytics; each loaded tag list sets it to the route's tag, and each
     * debounced page change replaces it.
     */
    var selectedTag: String = ""

    // The screen's own tag is put first; it is added as a recommended tag when missing
    val tags: Observable<List<SearchTag>> = screenEvents.ofType(Route.TagSearchResult::class.java).take(1)
        .map(TagTypeOnScreenOnce)
        .switchMap { searchRepository.getSearchTags(it) }
        .withLatestFrom(screenEvents.ofType(Route.TagSearchResult::class.java)) { list, screen ->
            selectedTag = screen.tag
            // Only the first route event queries tags, but the latest route supplies screen.tag.
            // An empty result still yields one tag: route tag "x" gives a single Recommended tag
            // "x" with 0 as its last argument.
            if (list.isEmpty()) {
                listOf(SearchTag(SearchTag.Type.Recommended.name(), screen.tag, 0))
            } else {
                // One pass moves each tag equal to the route tag to the front: for [a, b, c] and
                // route tag b the result is [b, a, c]; if the tag occurs twice, the later copy
                // ends up first.
                val sorted = ArrayList<SearchTag>()
                var found = false
                for (searchTag in list) {
                    if (searchTag.tag == screen.tag) {
                        sorted.add(0, searchTag)
                        found = true
                        continue
                    }
                    sorted.add(searchTag)
                }
                // A missing route tag is prepended as Recommended, so index 0 holds the route's
                // tag in every case, matching the starting tag position.
                if (!found) {
                    sorted.add(0, SearchTag(SearchTag.Type.Recommended.name(), screen.tag, 0))
                }
                sorted
            }
        }
        .share()

    /**
     * Index of the selected tag page, starting at 0 so the route's own tag is searched first;
     * repeats of the same index are dropped.
     */
    val tagPosition: Observable<Int> = actionRelay
        .ofType(SearchAction.TagPositionChange::class.java)
        .map(TagPositionMapper)
        .share()
        .startWithItem(0)
        .distinctUntilChanged()

    /**
     * Search results per tag, written by TagResultCacher on success; searching a tag again
     * replaces its entry.
     */
    val tagSearchCache = HashMap<String, List<SearchResponse>>()
    /**
     * Starts with an empty list, so the items binding emits at once, before any search has
     * finished.
     */
    val itemsSubject: BehaviorRelay<List<TagSearchResultTagItem>> = BehaviorRelay.createDefault(emptyList())

    override fun initUseCase() {
        super.initUseCase()
        // Each new position or tag list searches the tag at that index, then publishes the index:
        // with position 2 and five tags, the third tag is searched and page state 2 is published.
        bind(
            Observables.combineLatest(tagPosition, tags)
                .doOnNext(TagSearchConsumer(this))
                .map(PagePositionMapper),
            currentPagePositionState
        )
        // Because tags is shared, this binding and the combination above reuse one tag query while
        // both stay subscribed.
        bindToState(tags.map(RefreshedListWrapper), tagsState)
        bindToState(itemsSubject.map(LoadedListWrapper), itemsState)
        // A title click becomes a navigation command carrying the clicked title's id.
        bind(
            actionRelay
                .ofType(SearchAction.TitleClick::class.java)
                .map(TitleIdMapper)
                .map(ScreenNavigationMapper),
            navCommand
        )
    }

    /**
     * For each route event, requests a tag fetch of the shortcut or recommended type; switchMap
     * drops an unfinished request when a newer route arrives.
     */
    override fun bindingObservables(): List<Observable<*>> {
        return listOf(
            screenEvents.ofType(Route.TagSearchResult::class.java)
                .map(TagTypeBySearchMode)
                .switchMap { searchRepository.requestFetchSearchTags(it) }
        )
    }

    /**
     * Each route event fetches the Recommended tags, then builds a search stream for the tag at
     * the current page.
     */
    override fun allObservables(): List<Observable<*>> {
        return listOf(
            screenEvents.ofType(Route.TagSearchResult::class.java)
                .map(TagTypeByShortcut)
                .switchMap { searchRepository.requestFetchSearchTags(SearchTag.Type.Recommended) }
                .map { result ->
                    if (result is ResponseResult.Success) {
                        // Tags are numbered in response order, so the second name gets index 1.
                        val searchTags = result.data.tags.mapIndexed { index, name ->
                            SearchTag(SearchTag.Type.Recommended.name(), name, index)
                        }
                        // Uses the last published page, or page 0 before any has been published; no search
                        // stream is made when the fetched list has no such page.
                        val selectedTag = searchTags.getOrNull(currentPagePositionState.value?.position ?: 0)?.tag
                            ?: return@map Observable.just(Unit)
                        // A successful search is cached under this tag and passed, with the
                        // fetched tag list, to SearchTagGroupConsumer.
                        searchRepository.searchByTag(selectedTag)
                            .mapResponseFlow(TagResultCacher(this, selectedTag))
                            .doOnNext(SearchTagGroupConsumer(searchTags, this))
                    } else {
                        // A tag fetch that is not a success yields a single Unit instead of a
                        // search stream.
                        Observable.just(Unit)
                    }
                }
        )
    }

    /**
     * Each title click also becomes a search-category analytics event through
     * SearchClickLogMapper.
     */
    override fun observeBannerEvents(): Observable<AmplitudeEventEntity> {
        return actionRelay
            .ofType(SearchAction.TitleClick::class.java)
            .map(SearchClickLogMapper(this))
    }

    /**
     * Merges the screen view, tag view, page click and title click logs into one stream, in the
     * order their events arrive.
     */
    override fun observeRefresh(): Observable<LogEntity> {
        return Observable.merge(
            observeClickLog(),
            observeRefreshLog(),
            observeLog(),
            observeTitleClick()
        )
    }

    /**
     * Logs which tag page was viewed by looking the selected position up in the latest tag list;
     * withLatestFrom drops a TagSelect that arrives before any tag list.
     */
    private fun SearchViewModel2.observeRefreshLog(): Observable<LogEntity> {
        return actionRelay
            .ofType(SearchAction.TagSelect::class.java)
            .withLatestFrom(tags, BiFunction<SearchAction.TagSelect, List<SearchTag>, String> { action, tagList ->
                tagList[action.position].tag
            })
            .map(TagViewLogMapper)
    }

    private fun SearchViewModel2.observeLog(): Observable<LogEntity> {
        // A page change is paired with the last published page state and kept only when it moves
        // to a new page. The 100 ms debounce keeps just the last of rapid changes, so moving past
        // pages 1 and 2 within 100 ms logs only page 2's tag, which also becomes selectedTag.
        return actionRelay
            .ofType(SearchAction.PagePositionChange::class.java)
            .pairWithLiveData(currentPagePositionState)
            .filter(SameTagFilter)
            .map(ClickedPositionMapper)
            .withLatestFrom(tags, BiFunction<SearchAction.PagePositionChange, List<SearchTag>, String> { action, tagList ->
                tagList[action.position].tag
            })
            .debounce(100L, TimeUnit.MILLISECONDS)
            .doOnNext(QueryUpdater(this))
            .map(TagClickLogMapper)
    }

    /**
     * Logs each screen event's route name together with the latest TagSearchResult route; screen
     * events before any such route are dropped by withLatestFrom.
     */
    private fun SearchViewModel2.observeClickLog(): Observable<LogEntity> {
        return screenRelay.map { it.routeName }
            .withLatestFrom(screenEvents.ofType(Route.TagSearchResult::class.java))
            .map(PrevScreenLogMapper)
    }

    /**
     * Each title click is logged with the clicked title's id.
     */
    private fun SearchViewModel2.observeTitleClick(): Observable<LogEntity> {
        return actionRelay
            .ofType(SearchAction.TitleClick::class.java)
            .map(TitleClickLogMapper)
    }

    object TagPositionMapper : Function<SearchAction.TagPositionChange, Int> {
        override fun apply(it: SearchAction.TagPositionChange): Int {
            return it.position
        }
    }

    /**
     * Chooses the tag type for the first tag load: ShortCut when the route came from a shortcut,
     * otherwise Recommended.
     */
    object TagTypeOnScreenOnce : Function<Route.TagSearchResult, SearchTag.Type> {
        override fun apply(it: Route.TagSearchResult): SearchTag.Type {
            return if (it.isFromShortcut) SearchTag.Type.ShortCut else SearchTag.Type.Recommended
        }
    }

    /**
     * Same choice as TagTypeOnScreenOnce, applied before the fetch requests in bindingObservables.
     */
    object TagTypeBySearchMode : Function<Route.TagSearchResult, SearchTag.Type> {
        override fun apply(it: Route.TagSearchResult): SearchTag.Type {
            return if (it.isFromShortcut) SearchTag.Type.ShortCut else SearchTag.Type.Recommended
        }
    }

    /**
     * Same choice again, applied to route events in allObservables.
     */
    object TagTypeByShortcut : Function<Route.TagSearchResult, SearchTag.Type> {
        override fun apply(it: Route.TagSearchResult): SearchTag.Type {
            return if (it.isFromShortcut) SearchTag.Type.ShortCut else SearchTag.Type.Recommended
        }
    }
}
