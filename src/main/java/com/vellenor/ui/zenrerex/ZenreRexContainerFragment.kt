/*
 * Runs a container screen's navigation on the R.id.navigation_zenrerex host. initializeObservers
 * maps three view-model event streams and dataFlow onto navigation actions, and it collects
 * dataFlow only while the view is resumed. onResult passes a result down two fragment levels.
 * transformArguments hands over arguments only until the view model is initialized.
 */
package com.vellenor.ui.zenrerex

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.base.BooleanCallback
import app.extensions.observeInView
import app.zenrerex.ui.ZenreRexBaseFragment
import app.viewbinding.ZenreRexTagBinding
import com.vellenor.R
import kotlinx.coroutines.launch

class ZenreRexContainerFragment : ZenreRexBaseFragment<ZenreRexTagBinding, ZenreRexContainerViewModel>(), BooleanCallback {
    @LayoutRes
    public override var layoutRes = R.layout.fragment_zenrerex_container
    override val viewModelClass = ZenreRexContainerViewModel::class
    override fun initializeObservers() {
        viewModel.run {
            // Refresh events and edit events both open the tag list; only the screen that each one
            // carries differs.
            observeInView(tagListNavigation) {
                navigateToScreen(R.id.action_zenreRexFragment_to_zenreRexTagListFragment, it.screen, navController = navController)
            }
            observeInView(tagTagListNavigation) {
                navigateToScreen(R.id.action_zenreRexFragment_to_zenreRexTagListFragment, it.screen, navController = navController)
            }
            observeInView(selfNavigation) {
                navigateToScreen(R.id.action_zenreRexFragment_self, it.screen, navController = navController)
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection stops when the view leaves RESUMED and starts again on the next
                // resume, so no navigation from dataFlow runs while the view is paused.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    dataFlow.collect {
                        navigateToScreen(R.id.action_zenreRexFragment_self, it.screen, navController = navController)
                    }
                }
            }
        }
    }

    override fun onResult(flag: Boolean) {
        // Takes the last fragment among this fragment's children, then that fragment's last child;
        // if either list is empty, lastOrNull gives null and nothing is called.
        val target = childFragmentManager.fragments.lastOrNull()?.childFragmentManager?.fragments?.lastOrNull()
        if (target is BooleanCallback) {
            // The flag received here is not passed on; the target always gets false.
            target.onResult(false)
        }
    }

    override fun transformArguments(bundle: Bundle?): Bundle? {
        // The route is sent once: a view made again (Back from a post) would open a link's list again
        return bundle?.takeUnless { viewModel.initialized }?.let(dataSourceProvider::transformBundleStep8)
    }

    /**
     * The talk tab's own host: BaseFragment2's member of this name would otherwise win over the
     * companion's extension below, and the talk screens' actions are not in the main graph.
     */
    override val navController: NavController
        get() = requireActivity().findNavController(R.id.navigation_zenrerex)

    companion object {
        private val ZenreRexContainerFragment.navController: NavController
            get() = requireActivity().findNavController(R.id.navigation_zenrerex)
    }
}
