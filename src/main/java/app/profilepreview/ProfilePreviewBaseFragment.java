/*
 * Base class for the profile preview screen that gives the fragment a context wrapper, a lazily
 * built dependency component and one-time field injection into ProfilePreviewFragment. Attaching
 * builds the wrapper, then asks generatedComponent for the component and casts it to
 * ProfilePreviewFragmentInjector. getContext, the inflater and the view model factory reuse the
 * same wrapper or component. The injected flag keeps the two onAttach overloads from injecting
 * twice.
 */
package app.profilepreview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment2;

import com.vellenor.ui.profilepreview.ProfilePreviewFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import viewmodel.BaseViewModel;

/**
 * Concrete subclasses must be ProfilePreviewFragment, since both attach paths cast this to that
 * type before injecting.
 */
public abstract class ProfilePreviewBaseFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment2<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Created on first attach from the host context and never replaced, so re-attaching keeps the
     * same wrapper.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked null check in generatedComponent() never sees a partly constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean isHiltContext;

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated only alongside the first wrapper build; getContext checks it when the host
            // context is gone.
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
        // Example: once detached, super.getContext() is null; a false flag makes this return null,
        // a true flag returns the wrapper built at attach.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets view models get injected dependencies while keeping the inherited factory as
        // fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // onAttach(Context) also reaches onAttach(Activity) when an activity hosts the fragment,
        // so this flag limits injection to one time.
        if (!injected) {
            injected = true;
            ((ProfilePreviewFragmentInjector) generatedComponent()).inject((ProfilePreviewFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater lf = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context linked to this fragment instead of only the host
        // activity.
        return lf.cloneInContext(FragmentComponentManager.createContextWrapper(lf, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The first attach passes because the wrapper is null; a later attach to a different
        // activity throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ProfilePreviewFragmentInjector) generatedComponent()).inject((ProfilePreviewFragment) this);
        }
    }
}
