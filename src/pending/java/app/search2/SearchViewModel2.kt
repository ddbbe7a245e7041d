package app.search2

import androidx.lifecycle.f0_2
import app.repository2.SearchRepository
import app.resources.ResourceProvider
import com.vellenor.R
import gu.j_2
import app.event.CommentReplyTextWatcher
import javax.inject.Inject

/**
 * 검색 화면 뷰모델
 * user action 을 구독하여 UI state 생성
 */
class SearchViewModel2 @Inject constructor(
    private val searchRepository: SearchRepository,
    private val resourcesProvider: ResourceProvider
) : SearchBaseViewModel() {

    val items2 = f0_2<SearchState.ItemsState>()

    val itemClicks = CommentReplyTextWatcher<SearchState.ItemClickState>()

    val loadingStates = CommentReplyTextWatcher<SearchState.Loading>()

    /**
     * The profile filter array is re-read on every LoadProfileImages action and gives one
     * ProfileImage per string.
     */
    private val profileImageItems = actionRelay.s(SearchAction.LoadProfileImages::class.java)
        .map {
            val profileImageFilter = resourcesProvider.getStringArray(R.array.profile_image_filter)
            return@map profileImageFilter.map { SearchTagItem.ProfileImage(it) }
        }

    private val titleSortItems = actionRelay.s(SearchAction.TitleSortAction::class.java)
        .map {
            // This when is exhaustive over the sealed TitleSortAction, so it needs no else branch.
            val titleSortArray = when (it) {
                SearchAction.TitleSortAction.CloseTitleSort -> R.array.close_title_sort
                SearchAction.TitleSortAction.DayTitleSort -> R.array.day_title_sort
            }

            // Each sort action replaces the shown items with that array's strings.
            return@map resourcesProvider.getStringArray(titleSortArray).map { SearchTagItem.TitleSort(it) }
        }

    /**
     * ItemClicked is subscribed twice below, so a single click emits both a click state and a
     * loading state.
     */
    override fun initUseCase() {
        super.initUseCase()

        /** bind SearchTagItem to UI state */
        j_2.q(profileImageItems, titleSortItems)
            .map(ItemsStateMapper)
            .bindToState(items2)

        /** bind clicked item to UI click state */
        actionRelay.s(SearchAction.ItemClicked::class.java)
            .map(ItemClickStateMapper)
            .bindToState(itemClicks)

        /** bind refresh and click events to loading state */
        j_2.q(actionRelay.s(SearchAction.Refresh::class.java), actionRelay.s(SearchAction.ItemClicked::class.java))
            .map(LoadingStateMapper)
            .bindToState(loadingStates)
    }
}
