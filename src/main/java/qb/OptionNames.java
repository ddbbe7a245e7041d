package qb;

import androidx.core.view.WindowInsetsCompat;

/**
 * Stands in for the insets library's option helper: turns the two inset options of a side into a
 * mask of WindowInsetsCompat types (status bars, navigation bars); 0 leaves the side alone.
 */
public final class OptionNames {
    public static int e(boolean statusBars, boolean navigationBars) {
        return (statusBars ? WindowInsetsCompat.Type.statusBars() : 0)
                | (navigationBars ? WindowInsetsCompat.Type.navigationBars() : 0);
    }
}
