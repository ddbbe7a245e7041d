/*
 * Abstract data-binding base that keeps a content view, plus an extra view set only by the
 * four-view constructor and a free data holder; both constructors declare zero observable fields
 * to the superclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
    public final View contentView;

    public Object dataHolder;

    public Object extraView;

    public BaseBinding(Object obj, View view, View view2) {
        super(obj, view, 0);
        this.contentView = view2;
    }

    public BaseBinding(Object obj, View view, View view2, View view3) {
        super(obj, view, 0);
        this.contentView = view2;
        this.extraView = view3;
    }
}
