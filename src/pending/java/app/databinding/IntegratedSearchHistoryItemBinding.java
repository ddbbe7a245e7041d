/*
 * Binds one search history row. The history entry's name fills the title text. A tap on the title
 * submits that name as a keyword, and a tap on the history button emits a history-click action,
 * both through the view model's navigator. Variable 25 (the item) sets bit 0x1, variable 56 (the
 * view model) sets 0x2, and s() sets 0x4. n() writes the title on 0x1 or 0x4 and attaches both
 * listeners only on 0x4. The two callbacks carry source ids 2 and 1, which
 * _internalCallbackOnClick switches on.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vellenor.data.local.entity.IntegratedSearchHistory;
import com.vellenor.ui.galmerio.GalmeRioViewModel;

import adapters.TextBindingAdapters;
import callback.ClickListener;
import zenrerex.SearchAction;
import zenrerex.SearchListItem;
import app.zenrerex.search.SubmitKeywordAction;

public final class IntegratedSearchHistoryItemBinding extends ClickableZenreRexBinding implements ClickListener.Listener {
  public long mDirtyFlags = -1L;

  /**
   * Source id 2; attached to the history button.
   */
  public final ClickListener mCallback5;

  /**
   * Source id 1; attached to the title text.
   */
  public final ClickListener mCallback4;

  public IntegratedSearchHistoryItemBinding(androidx.databinding.c_2 bindingComponent,
      View root) {
    // Three slots: 0 is the root layout, 1 the title text and 2 the history button.
    this(bindingComponent, root, ViewDataBinding.u(bindingComponent, root, 3, null, null));
  }

  private IntegratedSearchHistoryItemBinding(androidx.databinding.c_2 bindingComponent, View root,
      Object[] bindings) {
    // Super receives the button from slot 2 before the title from slot 1.
    super(bindingComponent, root
        , (AppCompatImageButton) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.historyBackButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.title.setTag(null);
    root.setTag(com.vellenor.R.id.dataBinding, this);
    // listeners
    this.mCallback5 = new ClickListener(this, 2);
    this.mCallback4 = new ClickListener(this, 1);
    s();
  }

  @Override
  public final void s() {
    // Overwrites any pending bits with 0x4, the only bit that makes n() attach the listeners.
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    x();
  }

  @Override
  public final boolean r() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public final boolean A(int variableId, Object variable)  {
    boolean variableSet = true;
      if (25 == variableId) {
          this.mItem = (SearchListItem.HistoryItem) variable;
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          k(25);
          x();
      }
      else if (56 == variableId) {
          this.mViewModel = (GalmeRioViewModel) variable;
          synchronized(this) {
              // Bit 0x2 on its own changes no view; the view model is read only when a tap
              // arrives.
              mDirtyFlags |= 0x2L;
          }
          k(56);
          x();
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final boolean v(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void n() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock lets a variable set during a pass raise a
    // fresh bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        // localize variables for thread safety
        // item
        SearchListItem.HistoryItem item = mItem;
        // item.history.name
        String itemHistoryName = null;
        // item.history
        IntegratedSearchHistory itemHistory = null;

        // Example: a new item gives flags 0x1, and 0x1 & 0x5 is nonzero, so item.history.name is
        // read; a null item or history leaves the name null for the title.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.history
                    itemHistory = item.history;
                }

                if (itemHistory != null) {
                    // read item.history.name
                    itemHistoryName = itemHistory.getName();
                }
        }
      // Listeners are set once per full invalidation; the handlers read mItem and mViewModel on
      // each tap, so a new item needs no reattachment.
      if ((dirtyFlags & 0x4L) != 0) {
            this.historyBackButton.setOnClickListener(mCallback5);
            this.title.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapters.setTextWithEmptyVisibility(this.title, itemHistoryName);
        }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId) {

    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        // item
        SearchListItem.HistoryItem item = mItem;
        // viewModel
        GalmeRioViewModel viewModel = mViewModel;

        // Both the view model and the item must be set; the history entry is handed to
        // HistoryClick as it is, without a null check.
        if (viewModel != null && item != null) {
            IntegratedSearchHistory itemHistory = item.history;
            SearchAction.HistoryClick action = new SearchAction.HistoryClick(itemHistory);
            viewModel.navigator.emit(action);
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // item
        SearchListItem.HistoryItem item = mItem;
        // viewModel
        GalmeRioViewModel viewModel = mViewModel;

        if (viewModel != null && item != null) {
            IntegratedSearchHistory itemHistory = item.history;
            // Unlike case 2, a missing history entry emits nothing here, because there is no name
            // to submit.
            if (itemHistory != null) {
                String itemHistoryName = itemHistory.getName();
                SubmitKeywordAction action = new SubmitKeywordAction(itemHistoryName);
                viewModel.navigator.emit(action);
            }
        }
        break;
      }
    }
  }
}
