/*
 * Connects a fragment to Hilt. It wraps the host context in a Hilt context wrapper, creates one
 * FragmentComponentManager on first use, and on attach injects the instance as a
 * LotteryThemeDialog through BaseFragmentInjector. Both onAttach overloads share the injected
 * flag, and getContext and onGetLayoutInflater hand out wrapped contexts.
 */
package app.home3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import viewmodel.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBaseFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * True when Hilt's fragment getContext fix is disabled; getContext then keeps returning the
     * wrapper after the host context is gone.
     */
    public boolean contextWrapperReady;
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean injected = false;
    public final Object componentLock = new Object();

    /**
     * Builds the wrapper once from super.getContext(), so it must run after super.onAttach has set
     * that context.
     */
    public final void ensureComponentManager() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check stops two threads from each creating one.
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
        // A detached fragment with the flag false gets null rather than a stale wrapper.
        if (super.getContext() == null && !this.contextWrapperReady) {
            return null;
        }
        ensureComponentManager();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The flag is set before inject runs, so a failing inject is not retried on a later
        // attach; a subclass that is not a LotteryThemeDialog fails the cast.
        if (!this.injected) {
            this.injected = true;
            ((BaseFragmentInjector) generatedComponent()).injectLotteryThemeDialog((LotteryThemeDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning with a wrapper lets views inflated here reach this fragment's Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Reads the wrapper from any earlier attach before ensureComponentManager could create
        // one; attaching to a different activity makes checkState throw.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((BaseFragmentInjector) generatedComponent()).injectLotteryThemeDialog((LotteryThemeDialog) this);
        }
    }
}
