/*
 * Takes a snapshot of a view's paddings and margins at construction and compares snapshots by
 * value.
 */
package app.insets;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.ObjectsCompat;

import java.util.Locale;

public final class ViewState {
    /**
     * Public and mutable, so equality and hash can change after the snapshot is stored.
     */
    public Dimensions margins;
    public Dimensions paddings;

    public ViewState(View view) {
        this.paddings = new Dimensions(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        Dimensions dw;
        // Layout params that are null or not MarginLayoutParams give zero margins.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            dw = new Dimensions(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
        } else {
            dw = Dimensions.ZERO;
        }
        this.margins = dw;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (ViewState.class == obj.getClass()) {
                ViewState viewState = (ViewState) obj;
                // ObjectsCompat.equals treats two null fields as equal, so null fields do not
                // break equality.
                if (!ObjectsCompat.equals(this.paddings, viewState.paddings)) {
                    return false;
                }
                if (!ObjectsCompat.equals(this.margins, viewState.margins)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        // A null field counts as 0. Otherwise the result is the paddings hash times 31 plus the
        // margins hash, so hashes 1 and 2 give 33.
        int v = (this.paddings != null ? this.paddings.hashCode() : 0) * 31;
        if (this.margins != null) {
            hashCode = this.margins.hashCode();
        } else {
            hashCode = 0;
        }
        return v + hashCode;
    }

    @Override
    public final String toString() {
        // Uses each Dimensions toString, or null for a missing field.
        return String.format(Locale.US, "ViewState{paddings=%s, margins=%s}", new Object[]{this.paddings, this.margins});
    }
}
