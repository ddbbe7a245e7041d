package com.vellenor.ui.title

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment2
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import viewmodel.BaseViewModel

/**
 * Hilt base for the title fragment: it creates the component lazily, wraps the context and injects
 * once on attach. The title fragment names its layout [layoutId] and its loading placeholder
 * [placeholderLayoutId], and reshapes its arguments in [createArguments].
 */
abstract class TitleFragmentBase<VB : ViewDataBinding, VM : BaseViewModel> : BaseFragment2<VB, VM>(),
    GeneratedComponentManager<Any> {

    abstract val layoutId: Int

    open val placeholderLayoutId: Int = 0

    override val layoutRes: Int
        get() = layoutId

    override val inflatedLayoutRes: Int
        get() = placeholderLayoutId

    /**
     * Turns the title deep link's arguments into the title route's bundle.
     */
    val argumentsResolver: ArgumentsResolver
        get() = ArgumentsResolver()

    /**
     * Hook to reshape the arguments before the screen and the previous screen are read from them.
     */
    open fun createArguments(bundle: Bundle): Bundle = bundle

    final override fun transformArguments(arguments: Bundle?): Bundle? = arguments?.let { createArguments(it) }

    inner class ArgumentsResolver {
        fun resolve(bundle: Bundle): Bundle = dataSourceProvider.transformBundleStep9(bundle)
    }

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var contextWrapper: ViewComponentManager.FragmentContextWrapper? = null
    private var hasHiltContext = false
    private var injected = false

    final override fun generatedComponent(): Any {
        // Double-checked locking; concurrent first calls still create a single manager.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    private fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this) as ViewComponentManager.FragmentContextWrapper
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun getContext(): Context? {
        // Null while detached unless the wrapper came from a Hilt context.
        if (super.getContext() == null && !hasHiltContext) {
            return null
        }
        ensureContextWrapper()
        return contextWrapper
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        // Hilt's factory wraps the default so injected view models can be created.
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    @Deprecated("Deprecated in Java")
    final override fun onAttach(activity: Activity) {
        @Suppress("DEPRECATION")
        super.onAttach(activity)
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContextWrapper()
        inject()
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        inject()
    }

    private fun inject() {
        // Once, even when both onAttach overloads are called.
        if (!injected) {
            injected = true
            (generatedComponent() as TitleFragmentInjector).injectTitleFragment(this as TitleFragment)
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater resolve to this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}
