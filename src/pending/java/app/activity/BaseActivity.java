package app.activity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.core.AppUtils;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import ui.BindingActivity;

import viewmodel.BaseViewModel;

public abstract class BaseActivity<VB extends ViewDataBinding, VM extends BaseViewModel> extends BindingActivity<VB, VM> implements vs.b_2 {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseActivity() {
        super();
        // Injection runs from the context-available callback, not from a lifecycle override.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final Object d() {
        // Double-checked locking on a volatile field, so only one component manager is ever
        // created, even under concurrent calls.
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
        final ViewModelProvider.Factory default_view_model_provider_factory = super.getDefaultViewModelProviderFactory();
        ss.a_2.c_2 factory_config = ((ss.a_2.a_3) AppUtils.unwrapComponent(ss.a_2.a_3.class, this)).a();
        // These getClass() calls only throw NullPointerException early when the value is null.
        factory_config.getClass();

        if (getIntent() != null) {
            getIntent().getExtras();
        }
        default_view_model_provider_factory.getClass();
        return new ss.d_2(factory_config.a, default_view_model_provider_factory, factory_config.b);
    }
}
