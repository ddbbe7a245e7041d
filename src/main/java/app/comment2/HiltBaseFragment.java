/*
 * Base fragment that builds its Hilt component on demand, routes getContext and layout inflation
 * through a component-aware context wrapper, and injects the fragment once, when it is first
 * attached. Both onAttach overloads create the wrapper before injecting, so injection runs with
 * the wrapped context already in place. generatedComponent uses double-checked locking on
 * componentLock over a volatile field, so concurrent callers share one FragmentComponentManager.
 * The default ViewModel factory is also wrapped so Hilt can supply the ViewModels.
 */
package app.comment2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment2;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import viewmodel.BaseViewModel;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * {@link CommentListFragment}의 Hilt 주입과 컨텍스트 래핑을 처리하는 기반 Fragment입니다.
 */
public abstract class HiltBaseFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment2<VB, VM> implements GeneratedComponentManager<Object> {
      /** Hilt 구성 요소 캐시. */
  public volatile FragmentComponentManager activityComponentManager;
    /** 여기에 구성 요소 컨텍스트 래퍼가 유지됩니다. */
  public ViewComponentManager.FragmentContextWrapper componentContextWrapper;

    // super.getContext()가 null이어도 래퍼를 반환할지 여부입니다.
  public boolean contextFromActivity;

    /** Hilt 구성 요소를 가져오는 데 사용되는 잠금 개체입니다. */
  public final Object componentLock = new Object();

    /** Hilt 주입이 이미 수행되었는지 여부입니다. */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {

    // The first null check skips the lock once the manager exists; the second check, inside the
    // lock, stops two threads from each creating a manager.
    if (activityComponentManager == null) {

        synchronized (componentLock) {

          if (activityComponentManager == null) {

            activityComponentManager = new FragmentComponentManager(this);

          }

        }

    }

    return activityComponentManager.generatedComponent();

  }

  @Override
  public final Context getContext() {

    // Before attachment super.getContext() is null, so null is returned unless contextFromActivity
    // was set when the wrapper was built; in that case the cached wrapper keeps being returned.
    if (super.getContext() == null && !contextFromActivity) {

      return null;

    }

    ensureContextWrapper();
    return componentContextWrapper;

  }

  public final void ensureContextWrapper() {

    // The wrapper and the flag are computed once, from the first attached context; later calls
    // keep both cached.
    if (componentContextWrapper == null) {

      componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFromActivity = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());

    }

  }

  @Override
  public final void onAttach(Context context) {

    super.onAttach(context);
    ensureContextWrapper();
    // The flag limits injection to one call per instance, however many times and through whichever
    // overload onAttach runs; the instance must be a CommentListFragment or the cast throws.
    if (!injected) {

      injected = true;
      ((FragmentInjector) generatedComponent()).inject((CommentListFragment) this);

    }

  }

  @Override
  public final void onAttach(Activity activity) {

    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentContextWrapper;
    // Re-attaching to a different activity fails this check: an existing wrapper must resolve to
    // the same activity, otherwise checkState throws with the message.
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureContextWrapper();
    if (!injected) {

      injected = true;
      ((FragmentInjector) generatedComponent()).inject((CommentListFragment) this);

    }

  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a wrapper tied to this fragment's component, so views inflated
    // for the fragment see that context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * super의 {@link ViewModelProvider.Factory}를 Hilt 팩토리로 감싸서 반환합니다.
   */
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
