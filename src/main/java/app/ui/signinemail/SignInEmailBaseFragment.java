/*
 * Base for the email sign-in fragment that wraps its context in a fragment-scoped wrapper, builds
 * the dependency component lazily on first use, and injects the fragment on its first attach.
 * Either onAttach overload builds the context wrapper before injecting. Injection casts this to
 * SignInEmailFragment, so the concrete subclass must be that type. The default view model factory
 * is routed through DefaultViewModelFactories so injected view models resolve for this fragment.
 */
package app.ui.signinemail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.vellenor.ui.signinemail.SignInEmailFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.base.BaseFragment2;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import viewmodel.BaseViewModel;

public abstract class SignInEmailBaseFragment <VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment2<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a thread reading it as non-null outside the lock in generatedComponent also
     * sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before inject is called, so whichever onAttach overload runs second, or a later
     * reattach, skips injection.
     */
    public boolean injected = false;

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasHiltContext;

    /**
     * Builds the wrapper only once; the flag is read from the same base context at that moment and
     * is not refreshed afterwards.
     */
    public final void ensureContextWrapper() {
        if(contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null; unless the flag is set, that is reported as null
        // instead of building a wrapper around a null context.
        if(super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((SignInEmailFragmentInjector) generatedComponent()).inject((SignInEmailFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A repeated attach must target the same activity the existing wrapper resolves to; a
        // different activity fails the check, because the wrapper and the injected objects stay
        // tied to the first one.
        Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((SignInEmailFragmentInjector) generatedComponent()).inject((SignInEmailFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment receive a context wrapped for the fragment instead of
        // the plain activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unsynchronized read skips the lock once the manager exists; the second read inside
        // the lock stops two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
