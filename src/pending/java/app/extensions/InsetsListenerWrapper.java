package app.extensions;

import android.view.View;
import android.view.WindowInsets;

import functions.Function2;

public final class InsetsListenerWrapper implements View.OnApplyWindowInsetsListener {
    public final boolean animate;
    public final Function2 listener;

    public InsetsListenerWrapper(Function2 listener, boolean animate) {
        this.listener     = listener;
        this.animate      = animate;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(final View view, WindowInsets windowInsets) {
        boolean isImeVisible = ImeInsets.isImeVisible(windowInsets);
        int imeInset = InsetsExtensions.getImeInset(isImeVisible, windowInsets, animate);
        Function2 listener = this.listener;

        // The listener gets the visibility flag first, then the computed inset.
        listener.invoke(isImeVisible, imeInset);

        // Insets are returned unchanged, so child views still receive them.
        return windowInsets;
    }

}
