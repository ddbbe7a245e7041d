/*
 * Runs the search screen: initializeObservers first wires the search input's listeners and the
 * history list, then subscribes to the view model's streams. Each view state either attaches the
 * integrated-search child fragment once, redraws the popular tags, or refills the history list.
 * Other events clear or set the query text, move focus, or navigate to the tag list through the
 * activity's navigation controller. Activity results carrying a "screen" extra lead to the same
 * navigation. While the fragment is started, the keyboard pans the window, and onStop switches it
 * back to resizing.
 */
package com.vellenor.ui.galmerio

import android.content.Intent
import android.view.WindowManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.vellenor.R
import app.databinding.GalmeRioBinding2 as FragmentTagtalkSearchBinding
import app.extensions.observeInView
import app.extensions.showKeyboardDelayed
import kotlin.reflect.KClass
import app.nav.Route
import androidx.navigation.findNavController
import app.zenrerex.search.SearchResultModel
import app.galmerio.ZenreRexHistoryDelegate
import app.galmerio.GalmeRioEditorActionListener
import app.galmerio.GalmeRioFocusListener
import app.galmerio.GalmeRioInjectableFragment
import app.galmerio.GalmeRioScrollListener
import app.galmerio.GalmeRioWatcher
import tasks.PopularTagsRunnable

/**
 * 태그톡 검색 프래그먼트
 */
class GalmeRioFragment : GalmeRioInjectableFragment<FragmentTagtalkSearchBinding, GalmeRioViewModel>() {
    override val layoutRes: Int = R.layout.fragment_zenrerex_search

    override val viewModelClass: KClass<GalmeRioViewModel> = GalmeRioViewModel::class

    /**
     * Created once per fragment instance; it gets the view model in initializeTagAdapter and its
     * rows in updateSearchHistory.
     */
    private val tagAdapter = ZenreRexHistoryDelegate()

    /**
     * 뷰모델 이벤트 등록
     */
    override fun initializeObservers() {
        val viewModel = viewModel
        // The list and input are wired before any observer registers, so a value delivered on
        // registration finds them ready.
        initializeTagAdapter()
        initializeSearchInput()

        observeInView(viewModel.toastEvents) {
            // A toast event puts the keyboard back on the search input with no delay.
            binding.searchInput.showKeyboardDelayed(0L)
        }
        observeInView(viewModel.clearQueryEvent) {
            binding.searchInput.text?.clear()
        }
        observeInView(viewModel.viewStates) {
            // Any other model variant is ignored by the empty else branch.
            when(val model = it.model) {
                is SearchResultModel.IntegratedSearch -> {
                    val col = childFragmentManager
                    // The lookup by TAG keeps a repeated IntegratedSearch state from adding
                    // another child while one is already attached.
                    val fragment = col.findFragmentByTag(ZenreRexIntegratedSearchFragment.TAG) ?: ZenreRexIntegratedSearchFragment()
                    if (!fragment.isAdded) {
                        col.beginTransaction()
                            .add(binding.searchContainer.id, ZenreRexIntegratedSearchFragment(), ZenreRexIntegratedSearchFragment.TAG)
                            .commit()
                    }
                }
                is SearchResultModel.PopularPostTag -> updatePopularTags(model)
                is SearchResultModel.SearchHistory -> updateSearchHistory(model)
                else -> {}
            }
        }
        observeInView(viewModel.setQueryEvent) {
            binding.searchInput.setText(it)
            // Focus is dropped after filling in the query, so the input does not stay in editing
            // state.
            binding.searchInput.clearFocus()
        }
        observeInView(viewModel.tagClickEvent) {
            handleNavigationState(it)
        }
        observeInView(viewModel.navigateEvent) {
            // The controller is resolved from the activity on each event, not cached.
            val navController = searchNavController
            navigateToScreen(
                R.id.action_galmeRioFragment_to_zenreRexTagListFragment,
                it.screen,
                navController
            )
        }
    }

    private fun initializeTagAdapter() {
        val adapter = tagAdapter
        adapter.setViewModel(viewModel)
        val filterList = binding.filterHeader.resultList
        
        // Flexbox wraps history entries into rows, and CENTER centres each row horizontally.
        val manager = FlexboxLayoutManager(binding.root.context)
        manager.justifyContent = JustifyContent.CENTER
        filterList.layoutManager = manager
        filterList.adapter = adapter
        filterList.addOnScrollListener(GalmeRioScrollListener(this@GalmeRioFragment))
    }

    private fun initializeSearchInput() {
        binding.searchInput.apply {
            onFocusChangeListener = GalmeRioFocusListener(this@GalmeRioFragment)
            setOnEditorActionListener(GalmeRioEditorActionListener(this@GalmeRioFragment))
            addTextChangedListener(GalmeRioWatcher(this@GalmeRioFragment))
            // Focusing during setup puts the cursor in the search box as soon as the screen opens.
            requestFocus()
        }
    }

    private fun updatePopularTags(result: SearchResultModel.PopularPostTag) {
        val popularTagLayout = binding.resultsHeader.tagsLayout
        // Old tag views are removed at once, while the new ones are built by the runnable later on
        // the UI thread's queue, not inside this observer call.
        popularTagLayout.removeAllViews()
        popularTagLayout.post(PopularTagsRunnable(1, result, popularTagLayout, this))
    }

    private fun updateSearchHistory(result: SearchResultModel.SearchHistory) {
        val adapter = tagAdapter
        // The whole list is replaced by the latest histories.
        adapter.submitList(result.histories)
    }

    override fun hideKeyboard() {
        super.hideKeyboard()
        // Focus is cleared as well, so the input does not stay the active field after the keyboard
        // hides.
        binding.searchInput.clearFocus()
    }

    /**
     * 키보드가 올라오면 화면을 밀어 올리는 모드로 변경
     */
    override fun onStart() {
        super.onStart()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    /**
     * 키보드 표시 시 화면 크기를 조절하는 모드로 변경
     */
    override fun onStop() {
        // The mode is reset and the keyboard hidden before super.onStop runs.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        hideKeyboard()
        super.onStop()
    }

    val searchNavController
        get() = requireActivity().findNavController(R.id.navigation_zenrerex)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returns early when the result has no "screen" extra or it is not a Route; request codes
        // other than 0 and 1 fall through with no action.
        val requested = data?.extras?.get("screen") as? Route ?: return
        when (requestCode) {
            DEFAULT_REQUEST_CODE -> {
                navigateToScreen(
                    R.id.action_galmeRioFragment_to_zenreRexTagListFragment,
                    requested,
                    searchNavController
                )
            }
            1 -> {
                navigateToScreen(
                    R.id.action_galmeRioFragment_to_zenreRexTagListFragment,
                    requested,
                    searchNavController
                )
            }
        }
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }
}
