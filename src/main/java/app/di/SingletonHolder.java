/*
 * A builder that creates a new SingletonComponentImpl from the stored app component each time
 * build is called.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

public final class SingletonHolder implements ActivityRetainedComponentBuilder {
    public final AppComponent appComponent;

    public SingletonHolder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * No instance is cached here, so two build calls give two components, each with its own four
     * providers.
     */
    @Override
    public ActivityRetainedComponent build() {
        return new SingletonComponentImpl(appComponent);
    }
}
