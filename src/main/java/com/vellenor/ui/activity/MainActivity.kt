/*
 * Hosts the app's navigation graph and routes incoming links, back presses and view-model events
 * to the fragment being shown. Deep links arrive through new intents, Braze and AppsFlyer;
 * onNewIntent either navigates the graph or forwards the link to a DeeplinkReceiver leaf fragment.
 * Back presses on MainFragment use a shared flag and a delayed runnable to ask for a second press.
 * The view-model observers show or dismiss the loading dialog, retry or show error views, request
 * an in-app review and clear notifications, most of them working on the leaf found by
 * getLeafFragment.
 */
package com.vellenor.ui.activity

import app.activity.BaseActivity
import app.activity.MainActivityDeepLinkHandler
import app.activity.ResetFlagRunnable
import app.activity.ReviewCompleteListener
import app.analytics4.AnalyticsTracker
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.base.BaseBottomSheetFragment
import app.base.BaseFragment2
import app.base.BaseFragment3
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.braze.ui.BrazeDeeplinkHandler
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.google.android.play.core.review.ReviewManagerFactory
import com.vellenor.R
import app.base.HandleBackPressAction
import app.base.ViewModelResetAction
import app.coin.NetworkErrorContent
import com.vellenor.ui.main.MainFragment
import app.databinding.BaseBinding
import deeplink.DeeplinkReceiver
import deeplink.DeeplinkType
import app.dialog.LoadingDialogFragment
import app.extensions.getFirstChildFragment
import app.extensions.observeLiveData
import app.extensions.showToast
import java.net.URLDecoder
import javax.inject.Inject
import kotlin.reflect.KClass
import listener.DeepLinkCallback
import app.logging.Logger2
import app.nav.ConsumableEvent
import app.nav.ScreenViewModel
import app.session.SessionEvent

class MainActivity : BaseActivity<BaseBinding, MainActivityViewModel>() {

  /**
   * Initialized on every onStart.
   */
  @Inject
  lateinit var amplitudeStore: AnalyticsTracker

  @Inject
  lateinit var globalChannel: ScreenViewModel

  internal val brazeDeeplinkHelper = BrazeDeeplinkHandler()
  /**
   * Last dialog passed to showDialog; dismissDialog falls back to it when the tag lookup finds no
   * DialogFragment.
   */
  private var dialogFragment: LoadingDialogFragment? = null


  override fun getLayoutId(): Int {
    return R.layout.activity_main
  }

  override fun getViewModelClass(): KClass<MainActivityViewModel> {
    return MainActivityViewModel::class
  }

  // Navigates up; with a single destination left, relaunches the task up the deep link back stack
  override fun handleDeepLinkNavigation(): Boolean {
    val navController = Navigation.findNavController(this, R.id.navigation_fragment)
    var returnValue =
      if (navController.currentBackStack.value.count { it.destination !is NavGraph } == 1) {
        val activity: MainActivity? = this
        val intentExtras = activity?.intent?.extras
        val deepLinkIds =
          intentExtras?.getIntArray("android-support-nav:controller:deepLinkIds")
        var handled = false
        when (deepLinkIds) {
          // Climbs while the node is its graph's start destination. Example: current id 5 is the
          // start of graph 10, whose parent graph 20 starts at 7: the loop sets parent to 10 and
          // child to 20, stops because 7 is not 10, and the task is rebuilt at graph 20.
          null -> {
            val graph = navController.currentDestination!!
            var parent = graph.id
            var child: NavGraph? = graph.parent
            while (child != null && child.startDestinationId == parent) {
              parent = child.id
              child = child.parent
            }
            // child stays null when every ancestor starts at the node below it; then handled stays
            // false.
            if (child != null) {
              val args = Bundle()
              // The launching intent and any arguments its URI matches in the graph, with defaults
              // added, go to the rebuilt destination.
              if (activity != null && activity.intent != null && activity.intent.data != null) {
                args.putParcelable(
                  "android-support-nav:controller:deepLinkIntent",
                  activity.intent
                )
                val input = navController.graph.matchDeepLink(NavDeepLinkRequest(activity.intent!!.data, activity.intent!!.action, activity.intent!!.type))
                if (input?.matchingArgs != null) {
                  val bundle = input.destination.addInDefaultArgs(input.matchingArgs)
                  args.putAll(bundle)
                }
              }
              // Starts a new task whose stack leads to graph child and finishes this activity.
              val builder = navController.createDeepLink()
              val id = child.id
              val extraArgs: Bundle? = null

              builder.setDestination(id, extraArgs)
              builder.setArguments(args)
              builder.createTaskStackBuilder().startActivities()
              activity?.finish()
              handled = true
            }
          }
          else -> {
            // The controller's deep-link-handled flag is read through reflection; only links it
            // handled are rebuilt.
            if (NavController::class.java.getMethod("getDeepLinkHandled\$navigation_runtime_release").invoke(navController) == true) {
              val intent = activity!!.intent!!
              val extras = intent.extras!!
              val deepLink = extras.getIntArray(
                "android-support-nav:controller:deepLinkIds"
              )!!
              val deepLinkList = deepLink.toMutableList()
              val args =
                extras.getParcelableArrayList<Bundle>(
                  "android-support-nav:controller:deepLinkArgs"
                )
              // The last id is the current destination; removing it and its argument bundle leaves
              // the parents to recreate. Example: ids [1, 4, 9] leave [1, 4].
              var matchingDeepLink = deepLinkList.removeLast()
              args?.removeLast()
              // With a single id there is no parent to rebuild, so handled stays false.
              if (deepLinkList.isNotEmpty()) {
                val destination =
                  navController.graph.findNode(matchingDeepLink)
                // A graph id is replaced by its start destination so it can be compared with the
                // current destination id.
                if (destination is NavGraph) {
                  matchingDeepLink =
                    destination.findStartDestination().id
                }
                val graph = navController.currentDestination
                // The stack is rebuilt only when the resolved id equals graph.id; otherwise false
                // is returned.
                if (graph != null && matchingDeepLink == graph.id) {
                  val builder = navController.createDeepLink()
                  // The rebuilt stack gets the launching intent plus any extras stored under
                  // deepLinkExtras.
                  val extrasBundle =
                    bundleOf(
                      Pair(
                        "android-support-nav:controller:deepLinkIntent",
                        intent
                      )
                    )
                  val arguments = extras.getBundle("android-support-nav:controller:deepLinkExtras")
                  if (arguments != null) {
                    extrasBundle.putAll(arguments)
                  }
                  builder.setArguments(extrasBundle)
                  // Each id is added with the bundle at the same index; args was trimmed with the
                  // id list, so with ids [1, 4] and args [a, b], 1 gets a and 4 gets b.
                  deepLinkList.forEachIndexed { index, deeplinkId ->
                    val bundle = if (args != null) args[index] else null
                    builder.addDestination(deeplinkId, bundle)
                  }
                  builder.createTaskStackBuilder().startActivities()
                  activity!!.finish()
                  handled = true
                }
              }
            }
          }
        }
        // False when no branch started a new task.
        handled
      } else {
        // popBackStack gives false when nothing could be popped.
        navController.popBackStack()
      }

    return returnValue
  }

  /**
   * Runs the delayed back-press runnable; onDestroy removes any pending post.
   */
  private val handler = Handler()
  private val resetBackPressRunnable = ResetFlagRunnable(this)
  /**
   * Set by the first back press on MainFragment; while true, the next press there takes the
   * default back handling.
   */
  var backPressedOnce = false

  override fun onBackPressed() {
    // The leaf is checked, so a MainFragment nested in a host fragment still gets the two-press
    // rule.
    val currentFragment =
      getCurrentFragment()?.let { getLeafFragment(this, it) }

    when (currentFragment) {
      is MainFragment -> {
        if (backPressedOnce) {
          super.onBackPressed()
          return
        }
        this.backPressedOnce = true
        val message = getString(R.string.back_press_warning)
        showToast(0, message)

        // Example: a press at 0 ms shows the toast and posts the runnable for 2000 ms; a second
        // press at 1500 ms finds the flag set and goes back.
        handler.postDelayed(resetBackPressRunnable, 2000L)
        return
      }
    }
    // Any other fragment, or none, gets the default handling.
    super.onBackPressed()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A new start drops a route an earlier start's link left pending (its splash never showed); this
    // start's own link marks its route later, as its screen is made.
    if (savedInstanceState == null) globalChannel.emitNavigation(ConsumableEvent.ConsumedEvent())

    // Content is laid out behind a transparent status bar with dark icons, and the window
    // background is made transparent.
    with(window) {
      clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
      addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
      statusBarColor = Color.TRANSPARENT

      this.setBackgroundDrawableResource(R.drawable.transparent)
    }

    // Braze's handler is a global setting, so each created instance replaces the previous one.
    BrazeDeeplinkHandler.setBrazeDeeplinkHandler(MainActivityDeepLinkHandler(this))
    AppsFlyerLib.getInstance().subscribeForDeepLink(DeepLinkCallback(4, this))
  }

  override fun onDestroy() {
    // The pending post and the loading dialog are dropped so neither outlives the activity.
    handler.removeCallbacks(resetBackPressRunnable)
    dismissDialog()
    super.onDestroy()
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Links of type NONE go to the graph and PICK_TITLE links go to the leaf fragment; any other
    // type does nothing here.
    val applicable = DeeplinkType.isApplicable(value = intent?.data?.host)
    when (applicable) {
      DeeplinkType.NONE -> {
        intent?.data?.let { uri ->
          val navController = Navigation.findNavController(this, R.id.navigation_fragment)
          // Only URIs the graph matches are navigated to, single-top so a matching top destination
          // is reused; an unmatched URI replaces the activity intent so later getIntent calls see
          // it.
          if (navController.graph.matchDeepLink(NavDeepLinkRequest(uri, null, null)) != null) {
            navController.navigate(uri, NavOptions.Builder().setLaunchSingleTop(true).build())
          } else {
            setIntent(intent)
          }
        }
      }
      DeeplinkType.PICK_TITLE -> {
        intent?.data?.host?.let { host ->
          when (DeeplinkType.isApplicable(value = host)) {
            DeeplinkType.PICK_TITLE -> {
              getCurrentFragment()?.let { fragment ->
                val nestedFragment = getLeafFragment(this, fragment)
                // A leaf not implementing DeeplinkReceiver ignores the link.
                if (nestedFragment is DeeplinkReceiver) {
                  nestedFragment.networkRequest()
                }
              }
            }
            else -> {}
          }
        }
      }
    }

  }

  override fun onStart() {
    super.onStart()
    // Runs on every start, not only the first.
    amplitudeStore.initialize()
  }


  /**
   * Takes the nav host's last child fragment and passes it through getFirstChildFragment; null
   * when there is no primary navigation fragment.
   */
  fun getCurrentFragment(): Fragment? {
    return supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
      ?.last()
      .getFirstChildFragment()
  }

  /**
   * The tag lookup also finds a dialog the fragment manager recreated; the state-loss dismiss
   * allows calls after state is saved.
   */
  fun dismissDialog() {
    val fragment = supportFragmentManager.findFragmentByTag(LoadingDialogFragment.tag)
    if (fragment is DialogFragment) fragment.dismissAllowingStateLoss()
    else dialogFragment?.dismissAllowingStateLoss()
  }

  override fun observeViewModel() {
    viewModel.run {

      observeLiveData(this@MainActivity, snackbarEvents) {
        // Acts only on a change from false to true; a repeated true does nothing, and a retry runs
        // only when the leaf is a BaseFragment2 that is not loading.
        if (!it.previousState && it.currentState) {
          val fragment = getCurrentFragment()?.let { getLeafFragment(this@MainActivity, it) }
          if (fragment is BaseFragment2<*, *>) {
            if (fragment.viewModel.loadingState().value != true) {
              fragment.onRetry()
            }
          }
        }
      }

      observeLiveData(this@MainActivity, dialogEvents2) {
        // The leaf is tried first, then the top fragment. A fragment that is loading falls through
        // to the next check, and when no check applies a toast is shown; with no current fragment
        // nothing happens.
        val fragment = getCurrentFragment()
        if (fragment != null) {
          val leafFragment = getLeafFragment(this@MainActivity, fragment)
          if (leafFragment is BaseFragment2<*, *> && leafFragment.viewModel.loadingState().value != true) {
            leafFragment.showErrorView(t = null)

          } else if (fragment is BaseFragment2<*, *> && fragment.viewModel.loadingState().value != true) {
            fragment.showErrorView(t = null)
          } else if (fragment is BaseBottomSheetFragment<*, *> && fragment.viewModel.loadingState().value != true) {
            fragment.addSheetView()
          } else if (fragment is BaseFragment3<*>) {
            // A disabled BaseFragment3 gets neither error content nor a toast.
            if (fragment.isEnabled)
              fragment.composeView?.setContent {
                NetworkErrorContent(HandleBackPressAction(fragment), ViewModelResetAction(fragment))
              }
          } else
            showToast(0, getString(R.string.common_error_message))
        }
      }

      observeLiveData(this@MainActivity, alarmDialogEvents) {
        showDialog(it)
      }

      observeLiveData(this@MainActivity, alarmSnackbarEvents) {
        dismissDialog()
      }

      observeLiveData(this@MainActivity, webNavigationEvents) {

        // The when has only an else branch, so every event requests a review flow; inside apply,
        // this is the request task, handed to ReviewCompleteListener with the manager and the
        // activity.
        val reviewManager = ReviewManagerFactory.create(this@MainActivity)

        when {

          else -> {
            reviewManager.requestReviewFlow().apply {
              addOnCompleteListener(ReviewCompleteListener(this, reviewManager, this@MainActivity))
            }
          }
        }
      }

      observeLiveData(this@MainActivity, popupEvents) {
        // Removes every notification this app has posted.
        NotificationManagerCompat.from(applicationContext).cancelAll()
      }
    }
  }

  fun navigateToDeepLink(deepLink: DeepLink) {
    var referredUrl: String? = deepLink.deepLinkValue
    try {
      referredUrl =
        referredUrl?.let { URLDecoder.decode(it, "UTF-8") }
    } catch (e: IllegalArgumentException) {
      // keep the undecoded value
    }
    try {
      val scheme = "vellenor://"
      val uri = scheme + referredUrl
      try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(uri)

        startActivity(intent)
      } catch (e2: ActivityNotFoundException) {
        Logger2.error("navigateToUriAction error - uri : $uri")
      }
    } catch (e: ClassNotFoundException) {
      Logger2.error("Appsflyer Deep linking failed looking for $referredUrl")
      e.printStackTrace()
    }
  }

  fun showDialog(state: SessionEvent.ShowLoadingDialog) {
    val tag = LoadingDialogFragment.tag
    // Reusing the dialog already added under the tag keeps repeated events to one dialog.
    var dialog = supportFragmentManager.findFragmentByTag(tag) as? LoadingDialogFragment
    val cancelable = state.cancelable
    if (dialog == null) {
      dialog = LoadingDialogFragment()
      dialog.onCancel = {
        onBackPressed()
      }
      dialog.isCancelable = cancelable
    }
    // Reapplied on every call so the latest event's cancelable setting wins; cancelling acts as a
    // back press.
    dialog.onCancel = {
      onBackPressed()
    }
    dialog.isCancelable = cancelable
    dialogFragment = dialog

    // Adding only when not yet added avoids a duplicate fragment; the state-loss commit allows
    // calls after state is saved.
    if (!dialog.isAdded) {
      val trans = supportFragmentManager.beginTransaction()
      trans.add(dialog, tag)
      trans.commitAllowingStateLoss()
    }
  }

  companion object {
    internal const val defaultFlag: Int = 0

    /**
     * Example: a host with pages A (menu hidden) and B (menu visible), where B holds child C whose
     * own children all have hidden menus, yields C. The activity argument is only passed along.
     */
    @JvmStatic
    tailrec fun getLeafFragment(activity: MainActivity, parent: Fragment): Fragment {
      // Follows the last child at each level until a fragment has no children. tailrec keeps deep
      // nesting from growing the call stack.
      // Of a pager's pages the one shown is followed: ViewPager2 hides the others' menus.
      return if (parent.childFragmentManager.fragments.any { it.isMenuVisible }) {
        getLeafFragment(
          activity = activity,
          parent = parent.childFragmentManager.fragments.last { it.isMenuVisible }
        )
      } else {
        parent
      }
    }
  }
}
