/*
 * View model component builder that ignores the saved state handle and lifecycle it is given, and
 * builds a registry from the application component and singleton implementation it was created
 * with.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ComponentBundle implements ViewModelComponentBuilder {
    public final AppComponent component;
    public final SingletonComponentImpl module;

    public ComponentBundle(AppComponent component, SingletonComponentImpl module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public ComponentBundle savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ComponentBundle viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Each call creates a new registry that shares the same two references.
        return new ViewModelFactoryRegistry(component, module);
    }
}
