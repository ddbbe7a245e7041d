/*
 * Binds the search history header row. Its only behaviour is a click on the action text, which
 * sends HeaderActionClick through the bound SearchViewModel's actions. A() stores the view model
 * and sets dirtyFlags bit 2, and s() replaces the flags with bit 4. n() clears the flags under the
 * lock and attaches the click listener only when bit 4 is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.c_2;

import callback.ClickListener;
import com.vellenor.R;
import com.vellenor.ui.search.SearchViewModel;
import search.SearchAction;
import search.SearchListItem.SearchHistoryHeaderItem;

/**
 * Binding for the search history header whose action text notifies the view model on click.
 */
public final class SearchEntryBinding extends SearchBinding2 implements ClickListener.ClickHandler {


  /**
   * Slot 1 of the bindings array; slot 0, the root layout, only has its tag cleared.
   */
  public final AppCompatTextView actionView;
  public final ClickListener clickCallback;
  public long dirtyFlags = -1;

  public SearchEntryBinding(@NonNull c_2 bindingComponent, @NonNull View view) {
    super(view, bindingComponent);
    final Object[] bindings = u(bindingComponent, view, 2, null, null);
    (((ConstraintLayout) bindings[0])).setTag(null);
    this.actionView = (AppCompatTextView) bindings[1];
    this.actionView.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // Must exist before s() runs, since the bit-4 pass attaches it.
    this.clickCallback = new ClickListener(this, 1);
    s();
  }

  @Override
  public void n() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // A new view model sets only bit 2, and 2 & 4 is 0, so nothing is rebound; the click reads the
    // view model when it happens.
    if ((dirtyFlags & 4L) != 0) {
      this.actionView.setOnClickListener(this.clickCallback);
    }
  }

  @Override
  public boolean r() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void s() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    x();
  }

  @Override
  public boolean v(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public boolean A(int __dataBindingVariableId, @Nullable Object __dataBindingVariable) {
    boolean __dataBindingVariableSet = true;
    if (25 == __dataBindingVariableId) {
      // the item is only type-checked; nothing is bound from it
      SearchHistoryHeaderItem item = (SearchHistoryHeaderItem) __dataBindingVariable;
    } else if (56 == __dataBindingVariableId) {
      this.viewModel = (SearchViewModel) __dataBindingVariable;
      synchronized(this) {
        this.dirtyFlags |= 0x2L;
      }
      k(56);
      x();
    } else {__dataBindingVariableSet = false;
    }
    return __dataBindingVariableSet;
  }


  @Override
  public void handleClick(int sourceId) {
    // localize variables for thread safety
    // viewModel
    SearchViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    // Nothing is sent while the view model is null, and sourceId is not read.
    if (viewModelJavaLangObjectNull) {




      viewModel.actions.send(new SearchAction.HeaderActionClick());
    }
  }
}
