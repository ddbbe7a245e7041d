/*
 * Minimal binding base with no variables, no views and no observed local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding extends ViewDataBinding {

   public SimpleBinding(View root, Object bindingComponent) {
      super(bindingComponent, root, 0);
   }
}
