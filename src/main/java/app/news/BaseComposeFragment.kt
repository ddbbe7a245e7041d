package app.news

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment3
import androidx.compose.runtime.Composable
import com.vellenor.ui.valvorix.ValvoRixFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import kotlin.reflect.KClass
import viewmodel.BaseViewModel

/**
 * Compose base of the card receipt screen over BaseFragment3, with the Hilt wiring: builds the
 * fragment component and injects a ValvoRixFragment once, on attach. setupViews runs the screen's
 * setupObservers, then its setupContent.
 */
abstract class BaseComposeFragment<VM : BaseViewModel> : BaseFragment3<VM>(), GeneratedComponentManager<Any> {

    abstract val viewModelClass: KClass<VM>

    /** Called first from setupViews. */
    abstract fun setupObservers()

    /** Called from setupViews after setupObservers; sets the screen's compose content. */
    abstract fun setupContent()

    override fun getScreenType(): KClass<VM> = viewModelClass

    override fun setupViews() {
        setupObservers()
        setupContent()
    }

    fun setContent(content: @Composable () -> Unit) = setComposeContent(content)

    /** Retries the screen's requests. */
    open fun onRetry() {
        viewModel.observeResults()
    }

    private var contextWrapper: ContextWrapper? = null
    private var contextWrapperReady = false

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    private fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && !contextWrapperReady) {
            return null
        }
        ensureContextWrapper()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        inject()
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContextWrapper()
        inject()
    }

    private fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as ValvoRixFragmentInjector).injectValvoRixFragment(this as ValvoRixFragment)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}
