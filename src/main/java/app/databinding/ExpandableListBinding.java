/*
 * Abstract data-binding holder for a list section that shows a title, a count and a RecyclerView,
 * fed by a recommended-title-items field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.titlelist.flow.TitleListAction;

public abstract class ExpandableListBinding extends ViewDataBinding {

  public final AppCompatTextView titleText;

  public final RecyclerView recyclerView;

  public final AppCompatTextView countText;

  public TitleListAction.RecommendedTitleItems mItem;

  /**
   * This parameter order differs from the superclass call: the root comes first, countText comes
   * before recyclerView, and the binding component comes last.
   */
  public ExpandableListBinding(View _root, AppCompatTextView titleText,
      AppCompatTextView countText, RecyclerView recyclerView, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.countText = countText;
  }
}
