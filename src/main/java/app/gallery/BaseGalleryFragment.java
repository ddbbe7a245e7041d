/*
 * Wraps the fragment's context in a Hilt FragmentContextWrapper and injects the fragment into its
 * component on the first attach. Both onAttach overloads build the wrapper lazily through
 * initContextWrapper and share the injected flag, so injection runs at most once whichever
 * overload fires first. getContext hands out the wrapper, and onGetLayoutInflater clones the
 * inflater over a wrapper, so views inflated by the fragment get a wrapper tied to this fragment.
 * The component manager is created lazily under double-checked locking on componentLock.
 */
package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment2;

import com.vellenor.ui.gallery.GalleryFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import viewmodel.BaseViewModel;

/**
 * Hilt base for GalleryFragment: wraps the fragment context and injects the
 * fragment once when it is attached.
 */
public abstract class BaseGalleryFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment2<VB, VM> implements GeneratedComponentManager<Object> {

  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean hasBaseContext;
  /**
   * Volatile so the double-checked null test in generatedComponent sees a fully built manager from
   * another thread.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      // When the context fix is disabled this stays true, and getContext then keeps returning the
      // wrapper even after the base context becomes null.
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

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
    // Null is returned only when the base context is gone and hasBaseContext is false.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory with Hilt's fragment factory so view models can be built with
    // injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The flag is set before injecting, so if the other onAttach overload runs later it does not
    // inject a second time.
    if (!injected) {
      injected = true;
      ((GalleryFragmentInjector) generatedComponent()).injectGalleryFragment((GalleryFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Throws IllegalStateException if a wrapper already exists and was built for a different
    // activity than the one now attaching.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((GalleryFragmentInjector) generatedComponent()).injectGalleryFragment((GalleryFragment) this);
    }
  }
}
