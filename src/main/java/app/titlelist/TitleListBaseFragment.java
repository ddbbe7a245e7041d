/*
 * Base class for the title list screen that wraps the fragment's context, lazily builds a
 * dependency component and injects TitleListFragment one time when attached. On attach,
 * initContextWrapper runs first; then the component from generatedComponent is cast to
 * TitleListFragmentInjector. getContext, the inflater and the view model factory all draw on the
 * same wrapper or component. The injected flag is shared by both onAttach overloads.
 */
package app.titlelist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.MotionProgressFragment;

import com.vellenor.ui.titlelist.TitleListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import viewmodel.ProgressViewModel;

/**
 * Only TitleListFragment can extend this safely, because both attach paths cast this to it before
 * injecting.
 */
public abstract class TitleListBaseFragment<VB extends ViewDataBinding, VM extends ProgressViewModel> extends MotionProgressFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Made on first attach from the host context and kept afterwards, so repeat attaches reuse it.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked null check in generatedComponent() sees only a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean isHiltContext;

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set only with the first wrapper; getContext consults it when the host context has
            // become null.
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Creates the component manager lazily with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: after detach super.getContext() is null, so this returns null when the flag is
        // false and the attach-time wrapper when it is true.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets view models be created with injected dependencies, falling back to the inherited
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // onAttach(Context) also triggers onAttach(Activity) under an activity host, so this flag
        // stops a second injection.
        if (!injected) {
            injected = true;
            ((TitleListFragmentInjector) generatedComponent()).inject((TitleListFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater lf = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context linked to this fragment, not just the host activity.
        return lf.cloneInContext(FragmentComponentManager.createContextWrapper(lf, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The wrapper is null on first attach, so the check passes; re-attaching under another
        // activity throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((TitleListFragmentInjector) generatedComponent()).inject((TitleListFragment) this);
        }
    }
}
