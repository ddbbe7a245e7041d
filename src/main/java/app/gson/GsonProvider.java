package app.gson;

import com.google.gson.Gson;

/**
 * Static access from the generated Room code to the app's one shared Gson in GsonHolder.
 */
public final class GsonProvider {
    public static final Gson gson = GsonHolder.INSTANCE.getGson();

    private GsonProvider() {
    }
}
