/*
 * Abstract data binding with no view references that carries one nullable search label item as its
 * data.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import search.SearchListItem;

public abstract class SimpleDataBinding extends ViewDataBinding {

  @Nullable public SearchListItem.LabelItem data;

  public SimpleDataBinding(View view, Object object) {
    super(object, view, 0);
  }
}
