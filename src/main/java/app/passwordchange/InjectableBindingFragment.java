/*
 * Base class that makes a PasswordChangeFragment injectable by Hilt. It wraps the fragment's
 * context and inflater in Hilt wrappers and creates one FragmentComponentManager lazily. On the
 * first attach it casts the generated component to PasswordChangeInjector and injects the
 * fragment. The injected flag is shared by both onAttach overloads, so later attaches skip
 * injection.
 */
package app.passwordchange;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment2;
import com.vellenor.ui.passwordchange.PasswordChangeFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import viewmodel.BaseViewModel;

public abstract class InjectableBindingFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment2<VB, VM> implements GeneratedComponentManager<Object> {

    /**
     * Made once from the host context and handed out by getContext from then on.
     */
    public ContextWrapper contextWrapper;
    /**
     * True when Hilt's getContext fix is disabled. That keeps getContext returning the wrapper
     * after the host context turns null.
     */
    public boolean contextReady;
    /**
     * Volatile so that the check outside the lock in generatedComponent sees a completely
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    // Set on the first attach so that injection runs only once.
    public boolean injected = false;

    /**
     * The wrapper and contextReady are both set on the first call only. Later calls return at
     * once.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Gives null while the fragment has no host context, unless the fix is disabled.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing wrapper must point to the attaching activity; a fragment retained across
        // activities trips this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The component must implement PasswordChangeInjector, and this instance must be a
            // PasswordChangeFragment, or ClassCastException is thrown.
            PasswordChangeInjector injector = (PasswordChangeInjector) generatedComponent();
            injector.inject((PasswordChangeFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            PasswordChangeInjector injector = (PasswordChangeInjector) generatedComponent();
            injector.inject((PasswordChangeFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while the manager is still null. The repeated check inside makes
        // sure just one manager is ever built.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
