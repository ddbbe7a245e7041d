/*
 * Wires the episode fragment into Hilt. It wraps the fragment's context and layout inflater in
 * Hilt context wrappers and lazily builds one component manager per fragment. It injects the
 * concrete EpisodeFragment once, on first attach, and layers Hilt's view model factory over the
 * default one. It also offers a NavigationArgs helper that passes bundles to the data source
 * provider.
 */
package app.episode.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment2;
import com.vellenor.ui.episode.EpisodeFragment;
import viewmodel.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltEpisodeFragmentBase<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment2<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * Holds the FragmentGetContextFix flag; when it is true, getContext still returns the wrapper
     * after super.getContext() becomes null.
     */
    public boolean hasContext;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only when the base fragment has no context and the flag is off; otherwise
        // the wrapper is created on demand.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        // Built once; later calls keep the first wrapper even if the base context changes, and
        // onAttach(Activity) guards against that.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        boolean sameActivity = true;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        // A fragment re-attached to a different activity than its wrapper's fails here with
        // IllegalStateException.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The injected flag keeps injection to one call even if both onAttach overloads run. The
        // cast requires the concrete class to be EpisodeFragment.
        if (!this.injected) {
            this.injected = true;
            ((EpisodeFragmentInjector) generatedComponent()).injectEpisodeFragment((EpisodeFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((EpisodeFragmentInjector) generatedComponent()).injectEpisodeFragment((EpisodeFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapper lets views inflated for this fragment reach the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * The episode deep link's arguments, turned into the episode route's bundle.
     */
    public final NavigationArgs getNavigationArgs() {
        return new NavigationArgs();
    }

    public final class NavigationArgs {
        /**
         * Delegates to the provider from getDataSourceProvider; each getNavigationArgs call makes
         * a new helper bound to this fragment.
         */
        public Bundle toBundle(Bundle bundle) {
            return getDataSourceProvider().transformBundleStep1(bundle);
        }
    }
}
