/*
 * Base activity that supplies a lazily created Hilt activity component and Hilt's view-model
 * factory. The constructor registers an ActivityContextListener, so injection runs through
 * generatedComponent() when the context becomes available. The injected field is the flag that
 * listener sets to keep injection to one call.
 */
package app.activity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import ui.BindingActivity;

import viewmodel.BaseViewModel;

public abstract class BaseActivity<VB extends ViewDataBinding, VM extends BaseViewModel> extends BindingActivity<VB, VM> implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseActivity() {
        super();
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: concurrent first calls build only one
        // ActivityComponentManager, and later calls skip the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
