/*
 * A ViewDataBinding base taking a root and a component, with no observed field slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseViewBinding extends ViewDataBinding {
    public BaseViewBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }
}
