/*
 * Gives BaseFragment2 screens Hilt field injection: a component manager built on first use, a Hilt
 * context wrapper served by getContext and used for layout inflation, and Hilt's default view
 * model factory. The wrapper must exist before injection, so each onAttach overload builds it
 * first and then injects once through BindingFragmentInjector.
 */
package app.zenrerex.comment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import viewmodel.BaseViewModel;

public abstract class BindingBaseFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment2<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Built once from the base context and kept, so later attaches reuse it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set from the context fix flag: true when that fix is disabled, which lets getContext return
     * the wrapper even once the base context is null.
     */
    public boolean contextWrapperReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: after the first build, callers read the
        // manager without taking the lock.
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
        // Returns null only when the base context is gone and the fix is enabled. Otherwise the
        // wrapper is built if needed and returned.
        if (super.getContext() == null && !this.contextWrapperReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply view models for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both onAttach overloads can run during one attach, so this flag keeps injection to one
        // pass. The cast means only ZenreRexCommentFragment2 instances can get past here.
        if (!this.injected) {
            this.injected = true;
            ((BindingFragmentInjector) generatedComponent()).inject((ZenreRexCommentFragment2) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a Hilt context wrapper, which lets them reach this fragment's
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the wrapper from an earlier attach belongs to another activity, since the
        // fragment's wrapper is never rebuilt.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((BindingFragmentInjector) generatedComponent()).inject((ZenreRexCommentFragment2) this);
        }
    }
}
