/*
 * Holds, for one fragment, the state that Hilt-generated fragment code would hold. HiltFragment2
 * and HiltFragment3 each own one instance and route getContext, both onAttach overloads, the
 * layout inflater, the view-model factory and component access through it. On attach it wraps the
 * context once, builds the fragment component lazily and calls the screen's injectFrom exactly
 * once.
 */
package app.base

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.Preconditions
import viewmodel.BaseViewModel

/**
 * What Hilt generates for each fragment, shared by the screen bases written for this build: the
 * fragment component, the wrapped context and inflater, Hilt's view-model factory, and one
 * injection on attach through [HiltFragment2.injectFrom] / [HiltFragment3.injectFrom], which each
 * screen's base overrides with its injector call.
 */
internal class HiltFragment(private val fragment: Fragment, private val injectFrom: (Any) -> Unit) {
    /**
     * Created from the first context passed to wrap and then reused, so later attaches keep the
     * first wrapper.
     */
    private var contextWrapper: ContextWrapper? = null
    /**
     * Read from that same first context and never updated afterwards.
     */
    private var getContextFixDisabled = false

    /**
     * Volatile so that the unlocked first read in componentManager sees a manager published by
     * another thread.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    /**
     * Both onAttach overloads call attach; this flag keeps injection to the first call.
     */
    private var injected = false

    fun context(superContext: Context?): Context? {
        // After detach the super context is null, and this returns null. If the get-context fix is
        // disabled, it instead returns the wrapper kept from the earlier attach.
        if (superContext == null && !getContextFixDisabled) return null
        wrap(superContext)
        return contextWrapper
    }

    private fun wrap(superContext: Context?) {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(superContext, fragment)
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(superContext)
        }
    }

    fun attach(superContext: Context?, activity: Activity? = null) {
        // Checked only when an activity is passed and a wrapper already exists. Re-attaching the
        // same fragment to a different activity fails here.
        Preconditions.checkState(
            activity == null || contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper!!) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        wrap(superContext)
        if (!injected) {
            injected = true
            // The first attach is what creates the component manager and the component, through
            // generatedComponent.
            injectFrom(generatedComponent())
        }
    }

    /**
     * The inflater is cloned onto a wrapper tied to this fragment, so inflated views get a context
     * backed by the fragment component.
     */
    fun inflater(inflater: LayoutInflater): LayoutInflater =
        inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, fragment))

    /**
     * Double-checked creation: a second read inside the lock keeps two threads from each building
     * a manager.
     */
    fun componentManager(): FragmentComponentManager =
        componentManager ?: synchronized(this) {
            componentManager ?: FragmentComponentManager(fragment).also { componentManager = it }
        }

    fun generatedComponent(): Any = componentManager().generatedComponent()
}

/** A binding screen's Hilt base (see [HiltFragment]). */
abstract class HiltFragment2<VB : ViewDataBinding, VM : BaseViewModel> : BaseFragment2<VB, VM>(),
    GeneratedComponentManagerHolder {

    /**
     * The lambda runs only from attach, after construction, so the subclass's injectFrom override
     * is already usable even though this is passed during initialisation.
     */
    private val hilt = HiltFragment(this) { injectFrom(it) }

    /** Injects this screen from its fragment component (cast to the screen's injector type). */
    protected abstract fun injectFrom(component: Any)

    override fun getContext(): Context? = hilt.context(super.getContext())

    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // super.getContext() is passed rather than getContext(), because this class's override
        // returns the wrapper.
        hilt.attach(super.getContext(), activity)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hilt.attach(super.getContext())
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        hilt.inflater(super.onGetLayoutInflater(savedInstanceState))

    /**
     * Hilt's factory wraps the default one. BaseFragment2.onCreate reads
     * defaultViewModelProviderFactory, so screen view models come from Hilt's factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun componentManager(): FragmentComponentManager = hilt.componentManager()

    override fun generatedComponent(): Any = hilt.generatedComponent()
}

/** A compose screen's Hilt base (see [HiltFragment]). */
abstract class HiltFragment3<VM : BaseViewModel> : BaseFragment3<VM>(), GeneratedComponentManagerHolder {

    /**
     * Same delegation as HiltFragment2, for compose screens.
     */
    private val hilt = HiltFragment(this) { injectFrom(it) }

    /** Injects this screen from its fragment component (cast to the screen's injector type). */
    protected abstract fun injectFrom(component: Any)

    override fun getContext(): Context? = hilt.context(super.getContext())

    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // As in HiltFragment2, the unwrapped super context goes to attach.
        hilt.attach(super.getContext(), activity)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hilt.attach(super.getContext())
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        hilt.inflater(super.onGetLayoutInflater(savedInstanceState))

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun componentManager(): FragmentComponentManager = hilt.componentManager()

    override fun generatedComponent(): Any = hilt.generatedComponent()
}
