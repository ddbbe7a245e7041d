package app.base

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import app.analytics4.AnalyticsTracker
import app.analytics4.AppsFlyerStore
import app.analytics4.BrazeStore
import app.bundle.BundleTransformer
import app.extensions.hideKeyboard
import app.extensions.observeFlow
import app.extensions.observeInView
import app.extensions.showFragmentToast
import app.nav.ActivityEvent
import app.nav.Route
import app.repository2.AppLogRepository
import com.vellenor.R
import com.vellenor.ui.activity.MainActivity
import javax.inject.Inject
import kotlin.reflect.KClass
import viewmodel.BaseViewModel

/**
 * Base fragment that hosts its content in a [ComposeView], creates its view model, forwards the
 * fragment lifecycle to it and reacts to its log, analytics, toast and keyboard events.
 *
 * @param <VM> the `BaseViewModel` of the screen
 */
abstract class BaseFragment3<VM : BaseViewModel> : Fragment() {

    /**
     * View model created in [onCreate] from [getScreenType]
     */
    lateinit var viewModel: VM

    /**
     * Hosts the fragment's compose content
     */
    var composeView: ComposeView? = null

    @Inject
    lateinit var navigationStore: BundleTransformer

    @Inject
    lateinit var logRepository: AppLogRepository

    @Inject
    lateinit var amplitudeStore: AnalyticsTracker

    @Inject
    lateinit var appboyStore: BrazeStore

    @Inject
    lateinit var appsFlyerStore: AppsFlyerStore

    /**
     * Class of the view model to create.
     */
    abstract fun getScreenType(): KClass<VM>

    /**
     * Any class inheriting [BaseFragment3] must implement. This is called in the fragment's
     * [onViewCreated] to set up everything needed to run the fragment views.
     */
    abstract fun setupViews()

    open val isEnabled = true

    /**
     * Hook to adjust the fragment arguments before the screen and the previous screen are read
     * from them.
     */
    open fun prepareArguments(arguments: Bundle): Bundle {
        // The default returns the bundle unchanged. The returned bundle, not the original, is what
        // gets read.
        return arguments
    }

    /**
     * Called after [setupViews] and again whenever the view model's loading state emits true.
     */
    open fun onViewReady() { }

    /**
     * Resolved from the activity on every access, so requireActivity throws when the fragment is
     * not attached.
     */
    internal val navController: NavController
        get() = Navigation.findNavController(requireActivity(), R.id.navigation_fragment)

    /**
     * Navigates with the destination or action id [from], passing [screen] and the current screen
     * as the previous one.
     *
     * @param from the destination or action id to navigate with
     * @param screen the next screen
     */
    fun navigateToScreen(from: Int, screen: Route) {
        val nav = navController
        // Read before navigating so the next screen receives this fragment's screen as its
        // previous one.
        val prevScreen = viewModel.currentScreen()

        val extras = Bundle().apply {
            // These keys must match the ones read in onCreateView.
            putSerializable("screen", screen)
            putSerializable("prevScreen", prevScreen)
        }
        nav.navigate(from, extras, null, null)
    }

    /**
     * Sets [content] on the compose view, if it was created.
     */
    fun setComposeContent(content: @Composable () -> Unit) {
        // Does nothing before onCreateView has created the compose view.
        composeView?.setContent { content() }
    }

    /**
     * Navigates to [deepLink] with slide animations.
     */
    fun navigateToDeepLink(deepLink: String) {
        // With single-top off, the same destination can be pushed again on top of itself.
        val options = NavOptions.Builder()
            .setLaunchSingleTop(false)
            .setEnterAnim(R.anim.slide_in_right)
            .setExitAnim(R.anim.slide_out_left)
            .setPopEnterAnim(R.anim.slide_in_left)
            .setPopExitAnim(R.anim.slide_out_right)
            .build()
        navController.navigate(Uri.parse(deepLink), options)
    }

    /**
     * Does nothing when the fragment is not attached to a MainActivity.
     */
    fun handleBackPress() {
        (activity as? MainActivity)?.let { BaseBackPressAction.invoke(it) }
    }

    /**
     * The view model is assigned before super.onCreate, so every later callback can read it.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(
            this,
            defaultViewModelProviderFactory
        ).get(getScreenType().java)
        super.onCreate(savedInstanceState)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs on every onCreateView, so both screens are dispatched again when the view is
        // recreated. Without arguments, neither screen is dispatched.
        arguments?.let { prepareArguments(it) }?.run {
            with(viewModel) {
                // A missing or non-Route prevScreen falls back to Route.DeepLink2, while a missing
                // screen is not dispatched at all.
                dispatchPrevScreen(getSerializable("prevScreen") as? Route ?: Route.DeepLink2)
                (getSerializable("screen") as? Route)?.let {
                    dispatchScreen(it)
                }
            }
        }
        composeView = ComposeView(requireContext()).apply {
            // Disposes the composition when the view lifecycle is destroyed, so it never outlives
            // the fragment view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        }
        return this.composeView
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            observeFlow(uiStates) {
                logRepository.sendAppLog(it)
            }

            observeFlow(sideEffects) {
                amplitudeStore.sendEvent(it)
            }

            observeFlow(commands) {
                showFragmentToast(it.message)
            }

            observeInView(loadingEvents) {
                showFragmentToast(it.message)
            }

            observeInView(dialogEvents) {
                composeView?.rootView?.let { rootView -> rootView.hideKeyboard() }
            }

            observeInView(bottomSheetEvents) {
                amplitudeStore.sendEvent(it)
            }

            observeInView(bottomSheetResults) {
                appboyStore.logEvent(it)
            }

            observeInView(resultEvents) {
                appsFlyerStore.logEvent(it)
            }

            // Every true emission calls onViewReady again, so onViewReady must tolerate repeated
            // calls.
            observeInView(loadingState()) {
                if (it) {
                    onViewReady()
                }
            }
        }

        // Observers are registered before setupViews, onViewReady and the OnCreate dispatch.
        // onViewReady runs here once even if loadingState also emits true.
        setupViews()
        onViewReady()
        // Dispatched from onViewCreated rather than onCreate, so OnCreate repeats each time the
        // view is recreated.
        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(savedInstanceState))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        composeView = null
    }

    /**
     * Unlike the other lifecycle methods, this one is not final. An override must call super, or
     * OnDestroy is never dispatched.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.dispatchLifecycle(ActivityEvent.OnDestroy)
    }

    final override fun onPause() {
        super.onPause()
        // Each lifecycle event is dispatched after super returns.
        viewModel.dispatchLifecycle(ActivityEvent.OnPause)
    }

    final override fun onResume() {
        super.onResume()
        viewModel.dispatchLifecycle(ActivityEvent.OnResume)
    }

    final override fun onStart() {
        super.onStart()
        viewModel.dispatchLifecycle(ActivityEvent.OnStart)
    }

    final override fun onStop() {
        super.onStop()
        viewModel.dispatchLifecycle(ActivityEvent.OnStop)
    }

    object BaseBackPressAction : Function1<MainActivity, Unit> {
        override fun invoke(it: MainActivity) {
            it.onBackPressed()
        }
    }
}
