package app.di;

/**
 * Wraps only the app component; it has no other state.
 */
public final class SingletonHolder {
    public final AppComponent appComponent;

    public SingletonHolder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
