/*
 * Turns actions from the action relay into three UI state streams. LoadProfileImages and the title
 * sort actions each read a string array resource and map its entries to tag items, which are
 * merged into the items state. ItemClicked feeds the click state. Refresh and ItemClicked both
 * feed the loading state, so one click emits on two streams.
 */
package app.search2

import androidx.lifecycle.MutableLiveData
import app.repository2.SearchRepository
import app.resources.ResourceProvider
import com.vellenor.R
import io.reactivex.rxjava3.core.Observable
import app.state.CommentReplyTextWatcher
import javax.inject.Inject

/**
 * 검색 화면 뷰모델
 * user action 을 구독하여 UI state 생성
 */
class SearchViewModel2 @Inject constructor(
    private val searchRepository: SearchRepository,
    private val resourcesProvider: ResourceProvider
) : SearchBaseViewModel() {

    /**
     * Holds the tag list from whichever of the two sources emitted last.
     */
    val items2 = MutableLiveData<SearchState.ItemsState>()

    val itemClicks = CommentReplyTextWatcher<SearchState.ItemClickState>()

    val loadingStates = CommentReplyTextWatcher<SearchState.Loading>()

    /**
     * Only defines the stream, which initUseCase later subscribes to; each LoadProfileImages
     * action reads the filter array again.
     */
    private val profileImageItems = actionRelay.ofType(SearchAction.LoadProfileImages::class.java)
        .map {
            val profileImageFilter = resourcesProvider.getStringArray2(R.array.profile_image_filter)
            return@map profileImageFilter.map { SearchTagItem.ProfileImage(it) }
        }

    private val titleSortItems = actionRelay.ofType(SearchAction.TitleSortAction::class.java)
        .map {
            // The when covers every sealed TitleSortAction variant, so a new variant needs its own
            // array here.
            val titleSortArray = when (it) {
                SearchAction.TitleSortAction.CloseTitleSort -> R.array.close_title_sort
                SearchAction.TitleSortAction.DayTitleSort -> R.array.day_title_sort
            }

            return@map resourcesProvider.getStringArray2(titleSortArray).map { SearchTagItem.TitleSort(it) }
        }

    override fun initUseCase() {
        super.initUseCase()

        /** bind SearchTagItem to UI state */
        Observable.merge(profileImageItems, titleSortItems)
            .map(ItemsStateMapper)
            .bindToState(items2)

        /** bind clicked item to UI click state */
        actionRelay.ofType(SearchAction.ItemClicked::class.java)
            .map(ItemClickStateMapper)
            .bindToState(itemClicks)

        /** bind refresh and click events to loading state */
        Observable.merge(actionRelay.ofType(SearchAction.Refresh::class.java), actionRelay.ofType(SearchAction.ItemClicked::class.java))
            .map(LoadingStateMapper)
            .bindToState(loadingStates)
    }
}
