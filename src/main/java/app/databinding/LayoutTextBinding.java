/*
 * Abstract binding holder for a notice row made of a constraint layout and a text view, bound to a
 * title-list notice item.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.mapper.TitleListItem;

public abstract class LayoutTextBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public final AppCompatTextView textView;

  public TitleListItem.NoticeItem model;

  /**
   * The notice row's name (TitleBinding) for the constraint layout.
   */
  public final ConstraintLayout rootLayout;

  public LayoutTextBinding(Object _bindingComponent, View _root,
      ConstraintLayout constraintLayout, AppCompatTextView textView) {
    super(_bindingComponent, _root, 0);
    this.constraintLayout = constraintLayout;
    this.textView = textView;
    // rootLayout and constraintLayout are assigned from the same argument, so they always refer to
    // one view.
    this.rootLayout = constraintLayout;
  }
}
