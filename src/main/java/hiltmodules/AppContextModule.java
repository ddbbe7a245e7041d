package hiltmodules;

import android.content.Context;

/**
 * Module holding the application context; the component reads the context field and hands it to
 * every binding that needs a Context.
 */
public final class AppContextModule {
    public final Context context;

    public AppContextModule(Context context) {
        this.context = context;
    }

    public Context provideContext() {
        return context;
    }
}
