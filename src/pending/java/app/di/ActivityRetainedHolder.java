package app.di;

/**
 * Pairs the app and singleton components; both are fixed at construction.
 */
public final class ActivityRetainedHolder {
    public final AppComponent appComponent;
    public final SingletonComponentImpl singletonComponent;

    public ActivityRetainedHolder(AppComponent appComponent, SingletonComponentImpl singletonComponent) {
        this.appComponent = appComponent;
        this.singletonComponent = singletonComponent;
    }
}
