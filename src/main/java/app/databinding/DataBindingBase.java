/*
 * Abstract binding base that hands its component and root view up with zero observed local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DataBindingBase extends ViewDataBinding {

    public DataBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
