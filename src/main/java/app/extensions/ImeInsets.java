package app.extensions;

import android.view.WindowInsets;

/**
 * WindowInsets.Type and isVisible need API level 30 or later.
 */
public final class ImeInsets {
    // if keyboard is open or closed
    public static boolean isImeVisible(WindowInsets windowInsets){
        return windowInsets.isVisible(WindowInsets.Type.ime());
    }

}
