package app.news

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment3
import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import com.vellenor.ui.valvorix.ValvoRixFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import viewmodel.BaseViewModel

/**
 * Compose base of the card receipt screen over BaseFragment3, with Hilt wiring as HiltMainFragmentBase has for the main
 * tab: builds the fragment component and injects a ValvoRixFragment once, on attach.
 */
abstract class BaseComposeFragment<VM : BaseViewModel> : BaseFragment3<VM>(),
    GeneratedComponentManager<Any> {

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

    private fun ensureComponentManager() {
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
        ensureComponentManager()
        return contextWrapper
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        inject()
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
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
