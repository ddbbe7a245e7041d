/*
 * Builds the interview screen: it fills the toolbar menu, sets up the recycler list with a
 * view-holder adapter bound to the view model, and observes the view model's LiveData to update
 * the list, move the scrollbar thumb and navigate. Each list emission submits the new items and
 * then recomputes the thumb position. As a result, the scrollbar follows changes in content size.
 * Leaving the screen turns fullscreen off before the base onStop runs.
 */
package com.vellenor.ui.interview

import android.os.Bundle
import com.vellenor.R
import com.vellenor.widget.recycler.PreCachingLinearLayoutManager
import app.databinding.InterviewBinding
import app.extensions.observeInView
import interview2.InterviewViewHolderFactory
import interviewui.InterviewBaseFragment
import app.interview.ui.InterviewScrollListener
import kotlin.reflect.KClass

class InterviewFragment : InterviewBaseFragment<InterviewBinding, InterviewViewModel>() {

    override val layoutId: Int = R.layout.fragment_interview

    override val viewModelClass: KClass<InterviewViewModel> = InterviewViewModel::class

    private val adapter = InterviewViewHolderFactory()

    /**
     * Arguments go through the data source provider's step-4 transform. A null bundle stays null,
     * and the transform is not called for it.
     */
    override fun transformArguments(bundle: Bundle?): Bundle? = bundle?.let(dataSourceProvider::transformBundleStep4)

    override fun setupViews() {
        val toolbar = binding.toolbarBinding.toolbar
        toolbar.inflateMenu(R.menu.menu_interview)
        // Every menu item runs the same result handler; returning true marks the click as
        // consumed.
        // The handler hands over the activity and shares the interview (the menu's Share).
        toolbar.setOnMenuItemClickListener {
            viewModel.onResult(requireActivity())
            true
        }

        val recyclerView = binding.recyclerView
        val layoutManager = PreCachingLinearLayoutManager(recyclerView.context, 1073741823)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // With no item animator, list updates from submitList appear without change animations.
        recyclerView.itemAnimator = null
        recyclerView.attachControls(
            binding.scrollbar,
            binding.toolbarBinding.titleText,
            binding.settingsBinding.constraintLayout,
            null,
            InterviewScrollListener(this)
        )

        // The adapter gets the view model here, before the observers below start sending lists to
        // it.
        adapter.setViewModel(viewModel)

        observeInView(viewModel.loadingState) { items ->
            adapter.submitList(items.items)
            val currentView = binding.recyclerView
            // The scrollable distance is the total content height minus the visible part. For
            // example, range 3000 and extent 1000 give 2000.
            val scrollable = currentView.computeVerticalScrollRange() - currentView.computeVerticalScrollExtent()
            // The thumb offset is a percentage of the scrollable distance. With 2000 scrollable,
            // an offset of 500 gives 500*100/2000 = 25. When the content fits the view, the
            // scrollable distance is 0 or less, and 0 is used so nothing is divided by zero.
            binding.scrollbar.setThumbOffset(if (scrollable > 0) (currentView.computeVerticalScrollOffset() * 100).toFloat() / scrollable else 0f)
        }

        // On each such event the image's animation starts. If the controller or its animatable is
        // null, nothing happens.
        observeInView(viewModel.dialogEvents6) { binding.imageView.controller?.animatable?.start() }
        // Each navigation event carries the screen that is passed on to the navigation action.
        observeInView(viewModel.signInEvents) { navigateToScreen(R.id.action_global_to_navigationSignIn, it.screen) }
        observeInView(viewModel.navigationEvents5) { navigateToScreen(R.id.action_interviewFragment_to_navigationTitle, it.screen) }
        observeInView(viewModel.letterEvents) { navigateToScreen(R.id.action_global_to_ralviVelFragment, it.screen) }
    }

    override fun onStop() {
        setFullscreen(false)
        super.onStop()
    }
}
