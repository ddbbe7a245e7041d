/*
 * Base class for data-bound DialogFragments. onCreate builds the view model from
 * createViewModelClass, and onCreateView inflates and binds the layout. In onActivityCreated the
 * dialog gets a transparent background and the binding root as its content. Navigation events are
 * sent to the app log repository and loading events are shown as toasts, before subclass observers
 * run. Lifecycle callbacks are forwarded to the view model as ActivityEvents.
 */
package app.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.nav.ActivityEvent
import app.nav.UiEvent
import app.repository2.AppLogRepository
import app.extensions.observeInView
import app.extensions.showFragmentToast
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import kotlin.reflect.KClass
import viewmodel.BaseViewModel

abstract class BaseFragment<VB : ViewDataBinding, VM : BaseViewModel> : DialogFragment() {

    @Inject
    lateinit var logRepository: AppLogRepository

    lateinit var binding: VB
    abstract val layoutRes: Int
    lateinit var viewModel: VM
    /**
     * Because the lazy is unsynchronized, it must first be touched on one thread only.
     */
    val disposables: CompositeDisposable by lazy(LazyThreadSafetyMode.NONE) { CompositeDisposable() }

    abstract fun setupObservers()

    abstract fun createViewModelClass(): KClass<VM>

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(createViewModelClass().java)
        super.onCreate(savedInstanceState)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<VB>(
            inflater, layoutRes, container, false
        ).apply {
            lifecycleOwner = viewLifecycleOwner
            setVariable(56, viewModel)
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setContentView(binding.root)

        observeInView(viewModel.navigationEvents) { logRepository.sendAppLog(it) }
        observeInView(viewModel.loadingEvents) {
            // Each loadingEvents item is cast to UiEvent.ShowToast, so any other event type throws
            // here.
            showFragmentToast((it as UiEvent.ShowToast).message)
        }

        // Subclass observers are added after the base ones and before OnCreate is dispatched.
        setupObservers()
        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(savedInstanceState))
    }

    final override fun onResume() {
        super.onResume()
        viewModel.dispatchLifecycle(ActivityEvent.OnResume)
    }

    final override fun onPause() {
        viewModel.dispatchLifecycle(ActivityEvent.OnPause)
        super.onPause()
    }

    final override fun onStart() {
        super.onStart()
        viewModel.dispatchLifecycle(ActivityEvent.OnStart)
    }

    final override fun onDestroyView() {
        viewModel.dispatchLifecycle(ActivityEvent.OnDestroyView)
        // clear disposes current subscriptions but keeps the container usable for the next view.
        disposables.clear()
        super.onDestroyView()
    }

    final override fun onStop() {
        viewModel.dispatchLifecycle(ActivityEvent.OnStop)
        super.onStop()
    }
}
