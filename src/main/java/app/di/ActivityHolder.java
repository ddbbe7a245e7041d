/*
 * A builder for fragment components. It stores the app, singleton and activity components it is
 * given and uses them to construct a FragmentInjector on build.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class ActivityHolder implements FragmentComponentBuilder {
    public final AppComponent appComponent;
    public final SingletonComponentImpl singletonComponent;
    public final ActivityComponentImpl activityComponent;

    public ActivityHolder(
        AppComponent appComponent,
        SingletonComponentImpl singletonComponent,
        ActivityComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    /**
     * The fragment argument is ignored and never stored. The result of build is therefore the same
     * whichever fragment is passed, and calling this first is not required.
     */
    @Override
    public ActivityHolder fragment(Fragment fragment) {
        return this;
    }

    /**
     * Every call creates a separate FragmentInjector from the three stored references.
     */
    @Override
    public FragmentComponent build() {
        return new FragmentInjector(appComponent, singletonComponent, activityComponent);
    }
}
