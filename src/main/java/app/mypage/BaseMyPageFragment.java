/*
 * Hilt base for MyPageFragment: it wraps the fragment's context, builds one fragment component on
 * demand and injects the fragment once when attached. Both onAttach overloads first build the
 * context wrapper, then inject through d() only if the injected flag is still false, so whichever
 * runs first does the work. getContext and onGetLayoutInflater hand out Hilt context wrappers, and
 * getDefaultViewModelProviderFactory routes view-model creation through Hilt's fragment factory.
 */
package app.mypage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.MotionProgressFragment;

import com.vellenor.ui.mypage.MyPageFragment;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import hiltcore.GeneratedComponent;

import viewmodel.ProgressViewModel;

public abstract class BaseMyPageFragment<VB extends ViewDataBinding, VM extends ProgressViewModel> extends MotionProgressFragment<VB, VM> implements GeneratedComponent {
    /**
     * Context wrapper we are holding on to for injection.
     */
    public ContextWrapper contextWrapper;
    /**
     * When set, {@link #getContext()} returns the wrapper even if the fragment has no context.
     */
    public boolean contextNeedsCheck;
    /**
     * Generated component related state for injection.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With no fragment context, null is returned unless contextNeedsCheck was already set by
        // an earlier ensureContextWrapper call.
        if (super.getContext() == null && !contextNeedsCheck) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        // Built once; later calls keep the first wrapper and flag even if the fragment's context
        // changes.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextNeedsCheck = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return d();
    }

    /**
     * Lazy, double-checked creation on the volatile field, so concurrent first calls share one
     * FragmentComponentManager.
     */
    public final Object d() {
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

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper_context = contextWrapper;
        // Throws IllegalStateException if a wrapper already exists for a different activity, as
        // when the same instance is attached to a second activity.
        Preconditions.checkState(wrapper_context == null || FragmentComponentManager.findActivity(wrapper_context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (injected) return;
        // Set before injecting; the cast on the next line fails for any subclass other than
        // MyPageFragment.
        injected = true;
        ((MyPageFragmentComponent) (d())).inject((MyPageFragment) this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (injected) return;
        injected = true;
        ((MyPageFragmentComponent) (d())).inject((MyPageFragment) this);
    }

    // Clones the inflater into a Hilt fragment context wrapper.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }
}
