/*
 * Holds a layout's background view, menu list, title and cancel text, plus the view model a
 * concrete binding reads. The constructor takes the background, menu list, title and cancel text
 * in that order.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenor.ui.moreaction.MoreActionViewModel;

public abstract class MoreActionBinding extends ViewDataBinding {
  public final View backgroundView;

  public final AppCompatTextView cancelText;

  public final RecyclerView menuRecyclerView;

  public final AppCompatTextView titleText;

  public MoreActionViewModel mViewModel;

  public MoreActionBinding(Object _bindingComponent, View _root,
      View backgroundView, RecyclerView menuRecyclerView, AppCompatTextView titleText,
      AppCompatTextView cancelText) {
    // Passes 1 as the local field count, so the concrete binding observes one observable field.
    super(_bindingComponent, _root, 1);
    this.backgroundView = backgroundView;
    this.cancelText = cancelText;
    this.menuRecyclerView = menuRecyclerView;
    this.titleText = titleText;
  }
}
