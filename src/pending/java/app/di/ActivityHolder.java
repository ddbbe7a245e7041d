package app.di;

/**
 * Carries all three component levels together; fields are set once and never reassigned.
 */
public final class ActivityHolder {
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
}
