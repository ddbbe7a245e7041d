package ui

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.extensions.showToast
import app.nav.ActivityEvent
import kotlin.reflect.KClass
import viewmodel.BaseViewModel

/**
 * Base of the data-binding activities: sets [getLayoutId] as the content bound to the view model of
 * [getViewModelClass] (variable 56), forwards the activity lifecycle to the view model and lets the
 * subclass observe it in [observeViewModel]; the view model's toasts show, as BaseFragment2 shows a
 * screen's. Navigating up goes through [handleDeepLinkNavigation] first.
 */
abstract class BindingActivity<VB : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {

    lateinit var binding: VB

    lateinit var viewModel: VM

    abstract fun getLayoutId(): Int

    abstract fun getViewModelClass(): KClass<VM>

    /**
     * Called from onCreate once the binding and the view model are set.
     */
    open fun observeViewModel() {}

    /**
     * Handles navigating up; true when it was handled.
     */
    open fun handleDeepLinkNavigation(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(getViewModelClass().java)
        binding = DataBindingUtil.setContentView<VB>(this, getLayoutId()).apply {
            lifecycleOwner = this@BindingActivity
            setVariable(56, viewModel)
        }
        viewModel.loadingEvents.observe(this) { showToast(Toast.LENGTH_SHORT, it.message) }
        observeViewModel()
        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(savedInstanceState))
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

    override fun onDestroy() {
        viewModel.dispatchLifecycle(ActivityEvent.OnDestroy)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.dispatchLifecycle(ActivityEvent.OnActivityResult(requestCode, resultCode, data))
    }

    override fun onSupportNavigateUp(): Boolean = handleDeepLinkNavigation() || super.onSupportNavigateUp()
}
