/*
 * generatedComponent() lazily creates one FragmentComponentManager, and its component, cast to
 * ZenreRexFragmentComponent, injects the fragment from whichever onAttach overload runs first,
 * after the context wrapper is ensured. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory route context, inflation and view-model creation through
 * Hilt's wrappers and fragment factory.
 */
package app.taglist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment2;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import viewmodel.BaseViewModel;

/**
 * Hilt base of ZenreRexListRecommendFragment. It wraps the context and injects once on attach, and
 * any other subclass fails the cast there.
 */
public abstract class BaseZenreRexFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment2<VB, VM> implements GeneratedComponentManager<Object> {

    /**
     * Context wrapper we are holding on to for injection.
     */
    public ContextWrapper contextWrapper;
    /**
     * When set, {@link #getContext()} returns the wrapper even if the fragment has no context.
     */
    public boolean contextNeedsCheck;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to Hilt's fragment factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // Only the first call builds the wrapper; contextNeedsCheck is read from the same
        // superclass context at that moment.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextNeedsCheck = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Checked again inside the lock so a thread that waited does not replace a manager another
        // thread just built.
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
        // Without a fragment context this yields null, unless contextNeedsCheck was set when the
        // wrapper was first built.
        if (super.getContext() == null && !contextNeedsCheck) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper_context = contextWrapper;
        // A wrapper tied to a different activity makes this throw IllegalStateException before any
        // injection.
        Preconditions.checkState(wrapper_context == null || FragmentComponentManager.findActivity(wrapper_context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Either overload may reach here first; the flag lets only that first one inject.
        if (injected) return;
        injected = true;
        ((ZenreRexFragmentComponent) (generatedComponent())).injectZenreRexListRecommendFragment((ZenreRexListRecommendFragment) this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Ensures the wrapper before injecting, as the Activity overload does, but skips the
        // activity check.
        ensureContextWrapper();
        if (injected) return;
        injected = true;
        ((ZenreRexFragmentComponent) (generatedComponent())).injectZenreRexListRecommendFragment((ZenreRexListRecommendFragment) this);
    }

    // Clones the inflater into a Hilt fragment context wrapper.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }
}
