/*
 * Routes SearchQuery actions from actionRelay into LiveData states and one-shot event holders,
 * using the repository given to its constructor. Keyword and type queries become keyword/target
 * pairs that drive searchZenreRex, and only successful responses reach searchInfoState. Keyword
 * queries also send their target alone to emptyState. Tag and user clicks each feed three separate
 * streams: a navigation command, an AmplitudeEventEntity in observeBannerEvents and a LogEntity in
 * observeRefresh. onEvent writes clicked tags and users into the search histories.
 */
package app.zenrerex.search

import app.usecase.BaseUseCase
import androidx.lifecycle.MutableLiveData
import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.LogEntity
import app.extensions.filterSuccess
import app.state.CommentReplyTextWatcher
import app.nav.NavCommand
import app.repository2.PostTagSearchRepository
import io.reactivex.rxjava3.core.Observable

class GalmeRioViewModel3(
    val postTagRepository: PostTagSearchRepository,
) : BaseUseCase<SearchQuery>() {

    /**
     * This property is built during construction, so actionRelay is read from BaseUseCase at that
     * point; keyword and type queries both end up as the same pair shape.
     */
    val searchEvents = io.reactivex.rxjava3.core.Observable.merge<Pair<String, SearchTarget>>(
        actionRelay.ofType(SearchQuery.SearchByKeyword::class.java).map(SearchInputPairMapper),
        actionRelay.ofType(SearchQuery.SearchByType::class.java).map(TypeSelectPairMapper),
    )

    val searchInfoState = MutableLiveData<SearchResult.SearchItems>()
    val emptyState = MutableLiveData<SearchResult.SearchTypeChanged>()

    val clearKeywordEvent = CommentReplyTextWatcher<NavCommand.NavigateToZenreRexTagList>()
    val historyClickEvent = CommentReplyTextWatcher<NavCommand.NavigateToZenreRexUserList>()

    override fun initUseCase() {
        super.initUseCase()

        // flatMap starts one repository search per pair and merges the results, so they arrive in
        // completion order rather than request order; filterSuccess must come before
        // SearchInfoMapper, whose cast only fits successful payloads.
        bindToState(
            searchEvents
                .flatMap(SearchItemsMapper(this))
                .filterSuccess()
                .map(SearchInfoMapper),
            searchInfoState
        )

        // Only keyword queries update emptyState; type selections change searchInfoState but leave
        // emptyState as it was.
        bindToState(
            actionRelay.ofType(SearchQuery.SearchByKeyword::class.java)
                .map(SearchInputPairMapper)
                .map(EmptyItemMapper),
            emptyState
        )

        // For each tag click, SaveTagHistoryMapper(this) runs before SuggestTagSearchMapper builds
        // the tag list navigation command.
        bindToState(
            actionRelay.ofType(SearchQuery.SearchPostTagClicked::class.java)
                .map(SaveTagHistoryMapper(this))
                .map(SuggestTagSearchMapper),
            clearKeywordEvent
        )

        bindToState(
            actionRelay.ofType(SearchQuery.SearchUserClicked::class.java)
                .map(SaveUserHistoryMapper(this))
                .map(UserSearchRequestMapper),
            historyClickEvent
        )
    }

    /**
     * Each user or tag click produces one AmplitudeEventEntity here, in addition to its navigation
     * command.
     */
    public override fun observeBannerEvents() = io.reactivex.rxjava3.core.Observable.merge<AmplitudeEventEntity>(
        actionRelay.ofType(SearchQuery.SearchUserClicked::class.java)
            .map(SuggestUserClickMapper),
        actionRelay.ofType(SearchQuery.SearchPostTagClicked::class.java)
            .map(SuggestTagClickMapper),
    )

    // Stores the clicked tag or user in the search histories.
    fun onEvent(viewModel: GalmeRioViewModel3, event: Any) {
        // A tag click writes the name to both the tag and integrated histories, and a user click
        // writes the nickname only to integrated history; other events do nothing. The repository
        // comes from the viewModel argument, not from this.
        when (event) {
            is SearchQuery.SearchPostTagClicked -> {
                viewModel.postTagRepository.let {
                    it.savePostTagSearch(event.tagName)
                    it.saveIntegratedSearch(event.tagName)
                }
            }

            is SearchQuery.SearchUserClicked -> {
                viewModel.postTagRepository.saveIntegratedSearch(event.nickname)
            }
        }
    }

    /**
     * Mirrors observeBannerEvents with LogEntity values: each user or tag click produces one log.
     */
    public override fun observeRefresh() = io.reactivex.rxjava3.core.Observable.merge<LogEntity>(
        actionRelay.ofType(SearchQuery.SearchUserClicked::class.java)
            .map(SuggestUserClickAnalytics),
        actionRelay.ofType(SearchQuery.SearchPostTagClicked::class.java)
            .map(SuggestTagClickAnalytics),
    )

}
