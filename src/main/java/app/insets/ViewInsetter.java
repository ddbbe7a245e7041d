/*
 * Registers an insets listener on a view with a spec for its sides. It also makes sure insets get
 * dispatched, either now or on the view's first attach.
 */
package app.insets;

import android.view.View;

import com.vellenor.R;

import androidx.core.view.ViewCompat;

import qb.OptionNames;

public final class ViewInsetter {
    public static void applyInsets(View view, boolean isStart, boolean isEnd, boolean isTop) {
        InsetsSpec.Builder builder = new InsetsSpec.Builder();
        builder.left = OptionNames.e(isStart, isEnd);
        // Right and bottom share the value given for both flags false.
        int e = OptionNames.e(false, false);
        builder.top = OptionNames.e(isTop, false);
        builder.right = e;
        builder.bottom = e;
        builder.flags = 0;
        InsetsSpec insetsSpec = new InsetsSpec(builder);
        ViewState viewState = (ViewState) view.getTag(R.id.insetter_initial_state);
        // The first call stores the view's original paddings and margins in a tag. Later calls
        // reuse that first snapshot rather than reading the view again.
        if (viewState == null) {
            viewState = new ViewState(view);
            view.setTag(R.id.insetter_initial_state, viewState);
        }

        ViewCompat.setOnApplyWindowInsetsListener(view, new InsetsApplier(insetsSpec, viewState));
        if (ViewCompat.isAttachedToWindow(view)) {
            ViewCompat.requestApplyInsets(view);
        } else {
            view.addOnAttachStateChangeListener(new AttachStateListener());
        }
    }
}
