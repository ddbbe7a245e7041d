/*
 * Hilt wiring for a bottom sheet built on BaseBottomSheetFragment. A Hilt context wrapper is built
 * once after attach, the FragmentComponentManager is created lazily, and a single injection
 * through ZenreRexCommentInjector happens on the first onAttach of either overload. Wrapped
 * contexts are returned from getContext and the inflater, so views and view models share this
 * sheet's component.
 */
package app.solberex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBottomSheetFragment;
import viewmodel.BaseViewModel;

import com.vellenor.ui.tagtalkcomment.ZenreRexCommentFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Same Hilt wiring as the fragment bases, over BaseBottomSheetFragment, injecting a
 * ZenreRexCommentFragment.
 */
public abstract class ZenreRexCommentBaseFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Set from FragmentGetContextFix when the wrapper is built; true lets getContext keep
     * returning the wrapper after detach.
     */
    public boolean contextWrapperReady;
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean injected = false;
    public final Object componentLock = new Object();

    /**
     * Wraps super.getContext(), so it is only called once super.onAttach has run or a context is
     * known present.
     */
    public final void ensureComponentManager() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer unlocked check is cheap after the first call; the inner check under
        // componentLock prevents two managers being built concurrently.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false, callers see null as for a detached fragment.
        if (super.getContext() == null && !this.contextWrapperReady) {
            return null;
        }
        ensureComponentManager();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets view models for this sheet be created with Hilt-provided dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach must come first so ensureComponentManager sees a non-null host context.
        super.onAttach(context);
        ensureComponentManager();
        // Shared with the other onAttach overload, so injection happens once even if both run;
        // setting the flag first means a failed inject is not attempted again.
        if (!this.injected) {
            this.injected = true;
            ((ZenreRexCommentInjector) generatedComponent()).inject((ZenreRexCommentFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated in this sheet get a context tied to its Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper read here predates ensureComponentManager, so a second attach to another
        // activity fails the state check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            // Only a ZenreRexCommentFragment subclass passes this cast; others throw
            // ClassCastException.
            this.injected = true;
            ((ZenreRexCommentInjector) generatedComponent()).inject((ZenreRexCommentFragment) this);
        }
    }
}
