package app.zenrerex.search

import androidx.lifecycle.MutableLiveData
import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.LogEntity
import app.extensions.filterSuccess
import app.livedata.CommentReplyTextWatcher
import app.nav.NavCommand
import app.repository2.PostTagSearchRepository
import io.reactivex.rxjava3.core.Observable

class GalmeRioViewModel3(
    val postTagRepository: PostTagSearchRepository,
) : BaseUseCase() {

    /**
     * Keyword and type-select queries feed one search as (keyword, target) pairs.
     */
    val searchEvents = j_2.q<Pair<String, SearchTarget>>(
        actionRelay.ofType(SearchQuery.SearchByKeyword::class.java).x(SearchInputPairMapper),
        actionRelay.ofType(SearchQuery.SearchByType::class.java).x(TypeSelectPairMapper),
    )

    val searchInfoState = MutableLiveData<SearchResult.SearchItems>()
    val emptyState = MutableLiveData<SearchResult.SearchTypeChanged>()

    val clearKeywordEvent = CommentReplyTextWatcher<NavCommand.NavigateToZenreRexTagList?>()
    val historyClickEvent = CommentReplyTextWatcher<NavCommand.NavigateToZenreRexUserList?>()

    override fun initUseCase() {
        super.initUseCase()

        // Only results that pass filterSuccess reach searchInfoState.
        bindToState(
            searchEvents
                .x(SearchItemsMapper(this))
                .filterSuccess()
                .x(SearchInfoMapper),
            searchInfoState
        )

        // Runs for every keyword query, never for type selection, independent of search results.
        bindToState(
            actionRelay.ofType(SearchQuery.SearchByKeyword::class.java)
                .x(SearchInputPairMapper)
                .x(EmptyItemMapper),
            emptyState
        )

        bindToState(
            actionRelay.ofType(SearchQuery.SearchPostTagClicked::class.java)
                .x(SaveTagHistoryMapper(this))
                .x(SuggestTagSearchMapper),
            clearKeywordEvent
        )

        bindToState(
            actionRelay.ofType(SearchQuery.SearchUserClicked::class.java)
                .x(SaveUserHistoryMapper(this))
                .x(UserSearchRequestMapper),
            historyClickEvent
        )
    }

    public override fun observeBannerEvents() = j_2.q<AmplitudeEventEntity>(
        actionRelay.ofType(SearchQuery.SearchUserClicked::class.java)
            .x(SuggestUserClickMapper),
        actionRelay.ofType(SearchQuery.SearchPostTagClicked::class.java)
            .x(SuggestTagClickMapper),
    )

    // Stores the clicked tag or user in the search histories.
    fun onEvent(viewModel: GalmeRioViewModel3, event: Any) {
        // Writes through the given viewModel's repository, not this instance's. Tags go to both
        // histories, users only to the integrated one, and other events are ignored.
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

    public override fun observeRefresh() = j_2.q<LogEntity>(
        actionRelay.ofType(SearchQuery.SearchUserClicked::class.java)
            .x(SuggestUserClickAnalytics),
        actionRelay.ofType(SearchQuery.SearchPostTagClicked::class.java)
            .x(SuggestTagClickAnalytics),
    )

}
