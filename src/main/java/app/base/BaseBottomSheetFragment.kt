/*
 * Base class for bottom-sheet dialogs that use data binding and a view model. onCreate builds the
 * view model. onCreateView inflates the layout, binds the view model and passes route arguments to
 * it. Each lifecycle callback is forwarded to the view model as an ActivityEvent, and onStart
 * opens the sheet fully expanded. addSheetView puts a NetworkErrorView on the binding root, and
 * the view is removed again when the view model reports loading. Subclasses supply the layout, the
 * view model class and setupObservers.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.nav.ActivityEvent
import app.nav.Route
import app.support.SheetSupport
import app.extensions.observeInView
import app.extensions.withRootViewGroup
import app.widget.NetworkErrorView
import bundle.DeepLinkHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vellenor.R
import androidx.navigation.NavController
import androidx.navigation.Navigation
import javax.inject.Inject
import kotlin.reflect.KClass
import viewmodel.BaseViewModel

abstract class BaseBottomSheetFragment<VB : ViewDataBinding, VM : BaseViewModel> :
    BottomSheetDialogFragment() {

    /** Turns deep-link arguments into a route bundle. */
    @Inject
    lateinit var dataSourceProvider: DeepLinkHandler

    lateinit var binding: VB
    abstract val layoutRes: Int
    abstract val viewModelFactory: KClass<VM>
    lateinit var viewModel: VM
    var sheetView: NetworkErrorView? = null
    lateinit var sheetSupport: SheetSupport

    /**
     * Looked up again on each access through the activity's navigation_fragment host, so it only
     * works while the fragment is attached to an activity.
     */
    private val navController: NavController
        get() {
            return Navigation.findNavController(requireActivity(), R.id.navigation_fragment)
        }

    abstract fun setupObservers()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model must exist before onCreateView binds it, so it is created before anything
        // else here.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(viewModelFactory.java)
        setStyle(0, R.style.AppBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<VB>(inflater, layoutRes, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            setVariable(56, viewModel)
        }
        viewModel.attachToActivity(this)
        // When extractArgs returns null, no arguments are handled. For example, a bundle without
        // "prevScreen" dispatches Route.DeepLink2 as the previous screen.
        arguments?.let { extractArgs(it) }?.let { args ->
            viewModel.dispatchPrevScreen(args.getSerializable("prevScreen") as? Route ?: Route.DeepLink2)
            (args.getSerializable("screen") as? Route)?.let {
                // Hand the screen over to the previous back stack entry
                navController.previousBackStackEntry?.let { entry ->
                    entry.savedStateHandle.set("prevBackStackScreen", it)
                }
                // Dispatched only when the "screen" argument is a Route, after it has been handed
                // to the previous entry.
                viewModel.dispatchScreen(it)
            }
        }
        return binding.root
    }

    open fun extractArgs(args: Bundle): Bundle? = args

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Subclass observers are registered before the loading observer and before OnCreate is
        // dispatched.
        setupObservers()
        observeInView(viewModel.loadingState()) { isLoading ->
            if (isLoading) {
                // If sheetView is null or not attached, loading leaves the view tree unchanged.
                if (sheetView?.isAttachedToWindow == true) {
                    binding.withRootViewGroup(RemoveBindingViewLambda(this@BaseBottomSheetFragment))
                }
            }
        }
        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(savedInstanceState))
    }

    final override fun onResume() {
        super.onResume()
        viewModel.dispatchLifecycle(ActivityEvent.OnResume)
    }

    final override fun onPause() {
        // Pause, stop and destroy-view events go to the view model before the framework call,
        // while start and resume go after it.
        viewModel.dispatchLifecycle(ActivityEvent.OnPause)
        super.onPause()
    }

    final override fun onDestroyView() {
        viewModel.dispatchLifecycle(ActivityEvent.OnDestroyView)
        super.onDestroyView()
    }

    final override fun onStart() {
        super.onStart()

        (requireView().parent as View).let {
            val behavior = BottomSheetBehavior.from(it)
            // With skipCollapsed, dragging the sheet down hides it instead of stopping at a peek
            // height.
            behavior.skipCollapsed = true
            behavior.isFitToContents = true
            behavior.isDraggable = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        viewModel.dispatchLifecycle(ActivityEvent.OnStart)
    }

    final override fun onStop() {
        viewModel.dispatchLifecycle(ActivityEvent.OnStop)
        super.onStop()
    }

    fun addSheetView() {
        // The error view is built once and reused, so its listeners are set only on the first
        // call.
        sheetView = (sheetView ?: run {
            NetworkErrorView(requireContext(), null, 0).apply {
                val entry = navController.previousBackStackEntry
                // The back button shows only when there is a previous back stack entry.
                backButton.visibility = if (entry != null) View.VISIBLE else View.GONE
                // Retry calls observeResults again, and back navigates up.
                setRetryAndBackListeners({ viewModel.observeResults() }, { navController.navigateUp() })
            }
        }).also { view ->
            if (!view.isAttachedToWindow) {
                // The attachment check keeps repeated calls from adding the view again while it is
                // attached.
                binding.withRootViewGroup { it.addView(view) }
            }
        }
    }
}
