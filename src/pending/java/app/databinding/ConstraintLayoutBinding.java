/*
 * Abstract binding base whose only view is a root ConstraintLayout. It declares no variables and
 * reserves no slots for observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintLayoutBinding extends ViewDataBinding {
    // views
    public final ConstraintLayout rootLayout;

    public ConstraintLayoutBinding(Object _bindingComponent, View _root,
        final ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }
}
