/*
 * A builder for activity components. It keeps the app and singleton components and turns them into
 * a new ActivityComponentImpl on each build call.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ActivityRetainedHolder implements ActivityComponentBuilder {
    public final AppComponent appComponent;
    public final SingletonComponentImpl singletonComponent;

    public ActivityRetainedHolder(AppComponent appComponent, SingletonComponentImpl singletonComponent) {
        this.appComponent = appComponent;
        this.singletonComponent = singletonComponent;
    }

    /**
     * The activity is discarded; only the chaining return value matters, so build does not depend
     * on it.
     */
    @Override
    public ActivityRetainedHolder activity(Activity activity) {
        return this;
    }

    @Override
    public ActivityComponent build() {
        return new ActivityComponentImpl(appComponent, singletonComponent);
    }
}
