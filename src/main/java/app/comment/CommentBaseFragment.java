/*
 * Base class for the comment bottom sheet that wraps the fragment's context, builds a dependency
 * component on first use and injects the concrete CommentFragment once on attach. Attaching runs
 * initContextWrapper, then generatedComponent, and casts the result to CommentFragmentInjector to
 * inject. getContext, the layout inflater and the view model factory all go through that same
 * wrapper or component. Both onAttach overloads share the injected flag and the lazily built
 * fields.
 */
package app.comment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBottomSheetFragment;

import com.vellenor.ui.comment.CommentFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import viewmodel.BaseViewModel;

/**
 * Subclasses must be CommentFragment, because both attach paths cast this to it before injecting,
 * and a ClassCastException would follow otherwise.
 */
public abstract class CommentBaseFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Built once from the host context and kept for the life of this instance, so a later attach
     * reuses it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked null check in generatedComponent() never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean isHiltContext;

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only when the wrapper is first built; getContext uses it to decide whether a
            // detached fragment still hands out the wrapper.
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
        // Example: after detach super.getContext() is null, so with the flag false this returns
        // null, and with it true it returns the wrapper made at attach.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so view models can receive injected dependencies, with the
        // inherited factory as fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Fragment.onAttach(Context) also calls onAttach(Activity) when an activity hosts it, so
        // both overloads try to inject and this flag keeps injection to one time.
        if (!injected) {
            injected = true;
            ((CommentFragmentInjector) generatedComponent()).inject((CommentFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater lf = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context tied to the fragment rather than only to
        // the host activity.
        return lf.cloneInContext(FragmentComponentManager.createContextWrapper(lf, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // On first attach the wrapper is still null and the check passes; on a later attach the
        // wrapper's activity must be the new one, or an IllegalStateException is thrown.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((CommentFragmentInjector) generatedComponent()).inject((CommentFragment) this);
        }
    }
}
