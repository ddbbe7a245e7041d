/*
 * A static holder that cannot be instantiated; getDrawable hands the lookup straight to
 * ContextCompat.
 */
package util.color;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Resource lookups of the data-binding classes.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
