/*
 * Shows one tab of the title list, picked from its position as ranking, a weekday or all titles.
 * onCreate turns the position into a screen and stores it. initializeObservers then reads that
 * screen to set up the compose header and the filter sheet request code, wires the recycler view
 * and feeds it the view model's combined rows. Sorts picked in the filter sheet come back through
 * onActivityResult and go to the view model, and every full adapter change scrolls the list to the
 * top.
 */
package titlelist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BooleanCallback
import app.databinding.ComposeRecyclerBinding
import app.extensions.observeFlow
import app.list.RecyclerViewOwner
import app.nav.Route.HomeTab.TitleList2
import app.nav.Route.HomeTab.TitleList2.TitleListAll
import app.search2.SearchTagItem
import app.titlelist.flow.TitleListAction
import app.ui.filter.showFilterSheet
import com.vellenor.R
import com.vellenor.data.local.entity.TitleList
import com.vellenor.ui.titlelisttitle.TitleListTitleViewModel
import java.time.DayOfWeek
import kotlin.reflect.KClass

class TitleListFragment2 : TitleListBaseFragment<ComposeRecyclerBinding, TitleListTitleViewModel>(), BooleanCallback, RecyclerViewOwner {
    /**
     * Assigned only in onCreate; reading it earlier throws.
     */
    private lateinit var screen: TitleList2

    /**
     * Must be set before onCreate and lie in 0..8, since other values reach DayOfWeek.of, which
     * takes only 1 to 7.
     */
    var position = DEFAULT_POSITION

    override val layoutRes: Int = R.layout.fragment_titlelist_title
    override val viewModelClass: KClass<TitleListTitleViewModel> = TitleListTitleViewModel::class

    private val titleAdapter = TitleListDelegate()

    override fun getRecyclerView(): RecyclerView = binding.rvTitle

    override fun initializeObservers() {

        when (screen) {
            is TitleListAll -> {
                binding.composeView.apply {
                    // Disposes the composition with the view tree's lifecycle rather than on
                    // detach.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        ComposeContentLambda(this@TitleListFragment2).Content()
                    }
                }
            }

            else -> Unit
        }

        binding.rvTitle.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = titleAdapter
            // No item animator, so rows swapped in by new submissions are not animated.
            itemAnimator = null

        }.also { rv ->
            titleAdapter.setViewModel(viewModel)
            titleAdapter.registerAdapterDataObserver(ScrollToTopObserver(this))
        }

        observeFlow(viewModel.title) { navCommand ->
            navigateToScreen(R.id.action_homeFragment_to_navigationTitle, navCommand.screen)
        }

        observeFlow(viewModel.comments) {
            when (screen) {
                // Each screen opens the sheet with its own request code, and onActivityResult
                // accepts both.
                TitleListAll -> showFilterSheet(22051603)
                else -> showFilterSheet(23040701)
            }
        }

        observeFlow(viewModel.combinedState) { titles: List<TitleListAction> ->
            titleAdapter.submitList(titles)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or failed sheet changes nothing.
        if (resultCode != Activity.RESULT_OK) return

        data?.getSerializableExtra("filterResult").also { sr ->
            when (requestCode) {
                22051603, 23040701 -> {
                    when (sr) {
                        is SearchTagItem.TitleSort -> {
                            // The tag is matched against the localized sort labels; any other
                            // label falls back to RECOMMEND.
                            when (sr.tag) {
                                getString(R.string.sort_popular) -> TitleList.Type.Sort.POPULAR
                                getString(R.string.sort_latest) -> TitleList.Type.Sort.LATEST
                                else -> TitleList.Type.Sort.RECOMMEND
                            }.also { sortOrder ->
                                with(viewModel) {
                                    // onClickSort suspends, so it runs in the view model's scope.
                                    launchInViewModelScope {
                                        onClickSort(sortOrder)
                                    }
                                }
                            }
                        }

                        else -> Unit
                    }
                }

                else -> Unit
            }
        }
    }

    override fun onResult(smoothScroll: Boolean) {
        binding.rvTitle.apply {
            // Scrolls smoothly only when asked; the data observer asks for a jump.
            if (smoothScroll) smoothScrollToPosition(0) else scrollToPosition(0)
        }
    }

    override fun onResume() {
        super.onResume()
        // A page whose fetch failed (the tab opened offline, the network back since) fetches again as it shows.
        if (viewModel.loadingState().value == false) onRetry()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        when (position) {
            // Position 0 is ranking and 8 is all titles; 1 to 7 are weekdays from Monday, e.g. 3
            // gives WEDNESDAY.
            0 -> TitleList2.Ranking
            8 -> TitleListAll
            else -> TitleList2.Day(DayOfWeek.of(position))
        }.also {
            setScreenArgument(it)
            screen = it
        }
    }

    companion object {
        /**
         * The default opens the ranking screen.
         */
        const val DEFAULT_POSITION = 0
    }
}
