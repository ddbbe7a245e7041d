/*
 * Abstract base for generated bindings that passes the component and root view to ViewDataBinding
 * and registers zero observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBinding extends ViewDataBinding {
  public BaseDataBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
