/*
 * Binding base that keeps only a count item named listener; its constructor takes root first but
 * hands bindingComponent first to the superclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.search.ListItem;

public abstract class ListenerBinding extends ViewDataBinding {

   public ListItem.CountItem listener;

   public ListenerBinding(View root, Object bindingComponent) {
      super(bindingComponent, root, 0);
   }
}
