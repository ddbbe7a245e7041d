package app.insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads the view by the window insets its spec names for each side, on top of the padding recorded
 * in its initial state; the insets are passed on unconsumed.
 */
public final class InsetsApplier implements OnApplyWindowInsetsListener {
    private final InsetsSpec spec;
    private final ViewState initialState;

    public InsetsApplier(InsetsSpec spec, ViewState initialState) {
        this.spec = spec;
        this.initialState = initialState;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets left = insets.getInsets(spec.left);
        Insets top = insets.getInsets(spec.top);
        Insets right = insets.getInsets(spec.right);
        Insets bottom = insets.getInsets(spec.bottom);
        Dimensions paddings = initialState.paddings;
        view.setPadding(paddings.left + left.left, paddings.top + top.top,
                paddings.right + right.right, paddings.bottom + bottom.bottom);
        return insets;
    }
}
