package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.FloatingWindow
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.analytics4.AnalyticsTracker
import app.analytics4.AppsFlyerStore
import app.analytics4.BrazeStore
import app.bundle.ScreenIdProvider
import app.extensions.hideKeyboard
import app.extensions.observeFlow
import app.extensions.observeInView
import app.extensions.showFragmentToast
import app.extensions.withRootViewGroup
import app.hilt.MoreActionDialogFragment
import app.nav.ActivityEvent
import app.nav.DialogState
import app.nav.NavCommand
import app.nav.NavigationEvent2
import app.nav.Route
import app.nav.ScreenViewModel
import app.repository2.AppLogRepository
import app.toolbar.ScreenItemMapper
import app.widget.NetworkErrorView
import bundle.DeepLinkHandler
import com.vellenor.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import kotlin.reflect.KClass
import viewmodel.BaseViewModel

/**
 * Base fragment of the data-binding screens: inflates [layoutRes] bound to the view model of
 * [viewModelClass] (variable 56), hands the screen and previous screen from the arguments to the
 * view model, forwards the fragment lifecycle to it, shows the route's toolbar items, covers the
 * content with [inflatedLayoutRes] until the view model's loadingState says the content is there
 * (true) and with a network error view on request.
 * The per-screen Hilt bases extend it and inject the fields below.
 */
abstract class BaseFragment2<VB : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    @Inject
    lateinit var globalChannel: ScreenViewModel

    /** Turns deep-link arguments into a route bundle. */
    @Inject
    lateinit var dataSourceProvider: DeepLinkHandler

    /** Maps a route to its navigation destination id. */
    @Inject
    lateinit var repositoryProvider: ScreenIdProvider

    /** Gives the toolbar items of a route. */
    @Inject
    lateinit var loggerProvider: ScreenItemMapper

    @Inject
    lateinit var sessionRepository: AppLogRepository

    @Inject
    lateinit var localDataSource: AnalyticsTracker

    @Inject
    lateinit var localCacheSource: BrazeStore

    @Inject
    lateinit var historyDao: AppsFlyerStore

    lateinit var binding: VB

    lateinit var viewModel: VM

    open val layoutRes: Int get() = layoutId

    /** The layout most screens name; a screen overrides this or [layoutRes]. */
    open val layoutId: Int get() = throw IllegalStateException("${javaClass.simpleName} names no layout")

    abstract val viewModelClass: KClass<VM>

    /**
     * Placeholder layout laid over the content until it is there; 0 for none.
     */
    open val inflatedLayoutRes: Int = 0

    private var placeholderView: View? = null

    private var errorView: NetworkErrorView? = null

    val disposables: CompositeDisposable by lazy(LazyThreadSafetyMode.NONE) { CompositeDisposable() }

    internal open val navController: NavController
        get() = Navigation.findNavController(requireActivity(), R.id.navigation_fragment)

    /**
     * Called from [onViewCreated], after the base observers and before OnCreate is dispatched.
     */
    open fun initializeObservers() {
        setupViews()
        setupUi()
    }

    /** What some screens name their [initializeObservers]; it runs in its place. */
    open fun setupViews() {}
    open fun setupUi() {}

    /**
     * Hook to reshape the arguments before the screen and the previous screen are read from them;
     * null skips both.
     */
    open fun transformArguments(arguments: Bundle?): Bundle? = arguments?.let { provideDefaultArgs(it) }

    /**
     * Hook to turn the screen's own (deep-link) arguments into the route bundle.
     */
    open fun provideDefaultArgs(bundle: Bundle): Bundle = bundle

    /**
     * Called from [onViewCreated] right after [initializeObservers]; screens that set up their
     * views and observers in one place override this.
     */
    open fun onInitializeObserver() {}

    /**
     * Called from [onViewCreated] right after [onInitializeObserver]; screens that set up their
     * views in one place of their own (the post editor) override this.
     */
    open fun initViews() {}

    /**
     * Takes the loading placeholder away.
     */
    fun hidePlaceholder() = showPlaceholder(false)

    /**
     * Shows the sheet [dialog] over this screen.
     */
    fun showDialog(dialog: DialogState.OwnableDialog) = handleScreenEvent(dialog)

    /**
     * Runs [action] on MainActivity when this screen is shown there.
     */
    fun withMainActivity(action: (com.vellenor.ui.activity.MainActivity) -> Unit) = runAction(action)

    /**
     * Retries the screen's requests.
     */
    open fun onRetry() {
        viewModel.observeResults()
    }

    open fun hideKeyboard() {
        view?.rootView?.hideKeyboard()
    }

    /**
     * Stores [screen] as this fragment's own screen argument.
     */
    fun setScreenArgument(screen: Route) {
        arguments = (arguments ?: Bundle()).apply { putSerializable("screen", screen) }
    }

    /**
     * Navigates on [navController] (the main host unless given) with the destination or action id
     * [from], passing [screen] and the current screen as the previous one.
     */
    fun navigate(from: Int, screen: Route) = navigateToScreen(from, screen)

    fun navigateToScreen(from: Int, screen: Route, navController: NavController = this.navController) {
        val prevScreen = viewModel.currentScreen()
        val extras = Bundle().apply {
            putSerializable("screen", screen)
            putSerializable("prevScreen", prevScreen)
        }
        // A sheet over this screen (the comment sheet over the viewer) has not this screen's
        // action: it closes first, and the screen under it goes on.
        val current = navController.currentDestination
        if (current is FloatingWindow && current.getAction(from) == null &&
            navController.previousBackStackEntry?.destination?.getAction(from) != null) navController.popBackStack()
        if (navController.graph.id == R.id.nav_home) return showTab(from, extras, navController)
        navController.navigate(from, extras)
    }

    /**
     * Shows home's tab [tab] as bottom navigation does: the tab left keeps its back stack saved, a
     * tab shown again comes back as it was left, and home's stack holds home and one tab at most.
     * Home itself is gone back to (navigating to it would make a new home screen, whose new view
     * model fetches nothing).
     */
    private fun showTab(tab: Int, extras: Bundle, navController: NavController) {
        val home = navController.graph.findStartDestination().id
        if (tab == home) {
            // After a link start home may not be under the link's tab (the talk tab takes its links itself): it is made then
            if (!navController.popBackStack(home, false, true)) navController.navigate(home, extras,
                NavOptions.Builder().setPopUpTo(navController.graph.id, false, true).build())
        } else {
            navController.navigate(tab, extras, NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true)
                .setPopUpTo(home, false, true).build())
        }
    }

    /**
     * Leaves this screen on the host that shows it.
     */
    fun navigateUp() {
        findNavController().navigateUp()
    }

    /**
     * A back command leaves this screen. Going one step up, its result (fragmentResultParam) goes
     * to the screen gone back to, which reads it from its back stack entry as "onFragmentResult".
     */
    fun handleNavigationState(command: NavCommand.Back) {
        // Back to the screen the command names (inclusively if it says so); with none, one step up.
        val target = repositoryProvider.toScreenId(command.popupScreen)
        if (target == -1) navController.previousBackStackEntry?.savedStateHandle?.set("onFragmentResult", command.fragmentResultParam)
        if (target == -1 || !navController.popBackStack(target, command.inclusive)) navigateUp()
    }

    /**
     * Hands [block] each result that a screen gone back from left for this one ([destinationId]'s
     * back stack entry, "onFragmentResult", as handleNavigationState sets it), once.
     */
    fun observeFragmentResult(destinationId: Int, block: (NavigationEvent2) -> Unit) {
        val results = navController.getBackStackEntry(destinationId).savedStateHandle
        observeInView(results.getLiveData<NavigationEvent2>("onFragmentResult")) {
            results.remove<NavigationEvent2>("onFragmentResult")
            block(it)
        }
    }

    /**
     * Shows the more-action sheet for [screen] as a child of this screen; the sheet hands its
     * results to this screen's view model.
     */
    fun handleScreenEvent(screen: DialogState.OwnableDialog) {
        MoreActionDialogFragment().apply {
            arguments = Bundle().apply { putSerializable("dialog", screen) }
        }.show(childFragmentManager, MoreActionDialogFragment.tag)
    }

    /**
     * Hides the activity's system bars while [shouldHideSystemUi], shows them otherwise.
     */
    fun setFullscreen(shouldHideSystemUi: Boolean) {
        val window = activity?.window ?: return
        WindowInsetsControllerCompat(window, window.decorView).run {
            if (shouldHideSystemUi) hide(WindowInsetsCompat.Type.systemBars()) else show(WindowInsetsCompat.Type.systemBars())
        }
    }

    /**
     * Lays the network error view over the content; retry calls [onRetry], back navigates up.
     */
    fun showErrorView(t: Throwable?) {
        errorView = (errorView ?: NetworkErrorView(requireContext(), null, 0).apply {
            backButton.visibility = if (navController.previousBackStackEntry != null) View.VISIBLE else View.GONE
            setRetryAndBackListeners({ onRetry() }, { navController.navigateUp() })
        }).also { view ->
            if (!view.isAttachedToWindow && view.parent == null) {
                binding.withRootViewGroup { it.addView(view) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(viewModelClass.java)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<VB>(inflater, layoutRes, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            // The toolbar's arrow goes back as Back does while the route's item is clickable; a
            // screen that sets its own (its binding, its setup) replaces this.
            root.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
                if (viewModel.uiState.value?.clickable == true) withMainActivity(MainActivityBackAction)
            }
            setVariable(56, viewModel)
        }
        viewModel.attachToActivity(this)
        transformArguments(arguments)?.run {
            viewModel.dispatchPrevScreen(getSerializable("prevScreen") as? Route ?: Route.DeepLink2)
            (getSerializable("screen") as? Route)?.let { screen ->
                viewModel.dispatchScreen(screen)
                disposables.add(
                    loggerProvider.toItems(screen).subscribe { viewModel.uiState.postValue(it) }
                )
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            observeFlow(uiStates) { sessionRepository.sendAppLog(it) }
            observeFlow(sideEffects) { localDataSource.sendEvent(it) }
            observeFlow(commands) { showFragmentToast(it.message) }
            observeInView(loadingEvents) { showFragmentToast(it.message) }
            observeInView(bottomSheetEvents) { localDataSource.sendEvent(it) }
            observeInView(bottomSheetResults) { localCacheSource.logEvent(it) }
            observeInView(resultEvents) { historyDao.logEvent(it) }
            showPlaceholder(loadingState().value != true)
            observeInView(loadingState()) { loaded -> showPlaceholder(loaded != true) }
        }
        initializeObservers()
        onInitializeObserver()
        initViews()
        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(savedInstanceState))
    }

    /**
     * Each loading state the screen reports (its content gone, or there) takes the network error
     * view away; a load that fails lays it over again (MainActivity).
     */
    private fun showPlaceholder(loading: Boolean) {
        errorView?.let { binding.withRootViewGroup(RemoveViewLambda(it)) }
        if (loading) {
            if (inflatedLayoutRes != 0 && placeholderView == null) {
                binding.withRootViewGroup { root ->
                    placeholderView = LayoutInflater.from(context).inflate(inflatedLayoutRes, root, false)
                    root.addView(placeholderView)
                }
            }
        } else {
            placeholderView?.let { binding.withRootViewGroup(RemoveViewLambda(it)) }
            placeholderView = null
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.dispatchLifecycle(ActivityEvent.OnStart)
    }

    override fun onResume() {
        super.onResume()
        viewModel.dispatchLifecycle(ActivityEvent.OnResume)
    }

    override fun onPause() {
        viewModel.dispatchLifecycle(ActivityEvent.OnPause)
        super.onPause()
    }

    override fun onStop() {
        viewModel.dispatchLifecycle(ActivityEvent.OnStop)
        super.onStop()
    }

    override fun onDestroyView() {
        viewModel.dispatchLifecycle(ActivityEvent.OnDestroyView)
        disposables.clear()
        placeholderView = null
        errorView = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.dispatchLifecycle(ActivityEvent.OnDestroy)
    }
}
