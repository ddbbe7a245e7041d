/*
 * Abstract binding base that holds an icon view, a title text and a divider view, plus two untyped
 * slots, firstData and secondData, for subclasses to bind. Its three constructors take the same
 * three views in different argument orders, and all of them tell ViewDataBinding there are zero
 * observed local fields. k and x give subclasses a short way to announce a variable change and
 * then schedule a pass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CommonBinding extends ViewDataBinding {

    public Object firstData;

    public Object secondData;

    public final View iconView;
    public final AppCompatTextView titleText;
    public final View dividerView;

    public CommonBinding(Object obj, View view, View iconView,
                            AppCompatTextView titleText, AppCompatTextView dividerView) {
        super(obj, view, 0);
        this.iconView = iconView;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    public CommonBinding(Object obj, View view, AppCompatImageView iconView,
                            View dividerView, AppCompatTextView titleText) {
        super(obj, view, 0);
        this.iconView = iconView;
        this.dividerView = dividerView;
        this.titleText = titleText;
    }

    /**
     * Here the binding component comes last and is forwarded as the superclass's first argument,
     * so a caller must not swap it with a view.
     */
    public CommonBinding(View view, AppCompatImageView iconView,
                            AppCompatTextView titleText, AppCompatTextView dividerView, Object compoenet) {
        super(compoenet, view, 0);
        this.titleText = titleText;
        this.iconView = iconView;
        this.dividerView = dividerView;
    }

    /**
     * Tells the binding's observers that variable fieldId changed (notifyPropertyChanged).
     */
    protected final void k(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    /**
     * Schedules a binding pass (requestRebind).
     */
    protected final void x() {
        requestRebind();
    }
}
