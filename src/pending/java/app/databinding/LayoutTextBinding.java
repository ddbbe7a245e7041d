package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.mapper.TitleListItem;

/**
 * Base for a notice row in a title list: a text view inside a constraint layout, bound to the
 * notice item.
 */
public abstract class LayoutTextBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public final AppCompatTextView textView;

  public TitleListItem.NoticeItem model;

  public LayoutTextBinding(Object _bindingComponent, View _root,
      ConstraintLayout constraintLayout, AppCompatTextView textView) {
    super(0, _root, _bindingComponent);
    this.constraintLayout = constraintLayout;
    this.textView = textView;
  }
}
