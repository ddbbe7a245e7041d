package settingbase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment2;
import com.vellenor.ui.setting.SettingFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;
import viewmodel.BaseViewModel;

/**
 * Injection runs from onAttach, so fields are filled before onCreate and before any view is
 * inflated.
 */
public abstract class BaseBindingFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment2<VB, VM> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean isFragmentContext;
    public boolean injected = false;

    // The component manager is created lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while detached and the wrapper was not built over a Hilt context.
        // Otherwise it returns the wrapper, creating it on first use.
        if (super.getContext() == null && !isFragmentContext) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a fragment-scoped wrapper context, so they can reach this fragment's
        // component.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(
                inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag keeps injection to one call per instance, even when both onAttach overloads run
        // for the same attach.
        if (!injected) {
            injected = true;
            SettingFragmentInjector fragmentInjector = (SettingFragmentInjector) generatedComponent();
            fragmentInjector.injectSettingFragment((SettingFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach must come from the same activity the wrapper was built over.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            SettingFragmentInjector fragmentInjector = (SettingFragmentInjector) generatedComponent();
            fragmentInjector.injectSettingFragment((SettingFragment) this);
        }
    }

    /**
     * Builds the wrapper once. Later calls keep it even if the base context changes, so
     * reattaching to another activity is rejected in onAttach.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context parentContext = super.getContext();
            this.contextWrapper =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(
                            parentContext, this);
            this.isFragmentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

}
