/*
 * Abstract binding for a single title text, with filter-item and view-model variables stored for a
 * subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.titlelist.flow.TitleListAction;
import com.vellenor.ui.titlelisttitle.TitleListTitleViewModel;

public abstract class TitleListTitleBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public TitleListAction.Filter mTitleItem;

  public TitleListTitleViewModel mViewModel;

  public TitleListTitleBinding(Object _bindingComponent, View _root,
      AppCompatTextView titleText) {
    // The 0 means no local observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
  }
}
