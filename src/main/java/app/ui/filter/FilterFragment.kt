/*
 * Filter dialog that turns its filterType argument into at most one action for the view model's
 * repository, shows the filter items in a list, and reports choices back. Each effect from the
 * view model reaches the parent fragment through onActivityResult, with filterType as the request
 * code and the chosen item under "filterResult". A navigation event dismisses the dialog.
 */
package app.ui.filter

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FilterBinding
import app.extensions.observeInView
import app.search2.SearchAction
import com.vellenor.R
import com.vellenor.ui.filter.FilterViewModel

internal class FilterFragment : HiltBaseFragment<FilterBinding, FilterViewModel>() {
    override val layoutRes: Int = R.layout.layout_filter
    override val viewModelFactory = FilterViewModel::class

    private var filterType = 0

    private val adapter = FilterItemDelegate()

    @SuppressWarnings("ComplexMethod")
    override fun setupObservers() {
        // A missing bundle or key gives 0, which matches no option, so nothing is dispatched.
        filterType = arguments?.getInt("filterType") ?: 0
        // Maps the filter type passed in the arguments to the sort action sent to the view model.
        when(filterType) {
            22051601 -> FilterOption.Default
            22051603 -> FilterOption.Grouped.GroupedFirst
            23040701 -> FilterOption.Grouped.GroupedSecond
            else -> null
        }?.let {
            when(it) {
                FilterOption.Default -> SearchAction.LoadProfileImages
                FilterOption.Grouped.GroupedFirst -> SearchAction.TitleSortAction.CloseTitleSort
                FilterOption.Grouped.GroupedSecond -> SearchAction.TitleSortAction.DayTitleSort
            }
        }?.let {
            viewModel.filterRepository.dispatch(it)
        }

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because inside run, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@FilterFragment.adapter
            // With the item animator removed, list updates from submitList redraw without change
            // animations.
            itemAnimator = null
        }

        adapter.run {
            setViewModel(this@FilterFragment.viewModel)
        }

        observeInView(viewModel.filterState) { state ->
            adapter.submitList(state.items)
        }

        observeInView(viewModel.navigation) {
            dismissAllowingStateLoss()
        }

        observeInView(viewModel.effects) { effect ->
            parentFragment?.let { fragment ->
                val intent = Intent().apply {
                    putExtra("filterResult", effect.item)
                }
                fragment.onActivityResult(filterType, Activity.RESULT_OK, intent)
            }
        }
    }

    internal companion object {
        val TAG: String = Companion::class.java.simpleName
    }
}
