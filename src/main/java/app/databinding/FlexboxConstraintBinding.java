/*
 * Abstract data-binding holder for a layout with a ConstraintLayout and a FlexboxLayout,
 * registering no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class FlexboxConstraintBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final FlexboxLayout tagsLayout;

    public FlexboxConstraintBinding(Object bindingComponent, View root, FlexboxLayout tagsLayout, ConstraintLayout container) {
        super(bindingComponent, root, 0);
        // The constructor takes the flexbox view first and the container second, the reverse of
        // the field order, so callers must match this parameter order.
        this.tagsLayout = tagsLayout;
        this.container = container;
    }
}
