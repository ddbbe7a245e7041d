/*
 * Turns one PostListEmpty item into the empty-post row. setVariable stores the item under id 25
 * and sets bit 1, and invalidateAll sets bit 2. The next rebind runs executeBindings, which clears
 * the flags and redraws the row when either bit is set. No observable field is watched, so the row
 * changes only after a new setVariable or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.feed.model.FeedItem;
import com.vellenor.R;

import ui.binding.ViewBindingAdapters;

/**
 * Binds the empty-post row of the talk lists (item_zenrerex_post_empty): slot 1 the text, which
 * names the tag for a tag list and the user otherwise; the row hides for NothingEmpty. Bits: 1
 * item, 2 full refresh.
 */
public final class TalkPostEmptyBinding extends IconTextBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final ConstraintLayout rootLayout;

  /**
   * Starting at -1 sets every bit, so hasPendingBindings reports true until the first
   * executeBindings pass.
   */
  public long dirtyFlags = -1L;

  static {
    // These three views are found by id and land at indices 2 to 4 of the array that mapBindings
    // fills; index 0 is the root and index 1 the text.
    sViewsWithIds.put(R.id.line, 2);
    sViewsWithIds.put(R.id.iv_character, 3);
    sViewsWithIds.put(R.id.iv_zenrerex_more, 4);
  }

  public TalkPostEmptyBinding(DataBindingComponent bindingComponent, View root) {
    // The array size 5 gives one slot to each index from 0 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private TalkPostEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Indices 4, 2 and 1 are passed in the order the parent constructor takes them; iv_character
    // at index 3 is mapped but not passed on.
    super(bindingComponent, root, (AppCompatImageView) bindings[4], (View) bindings[2], (AppCompatTextView) bindings[1]);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    textView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The first rebind is requested only after every view field is assigned.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assignment replaces the flags rather than adding to them; bit 2 falls inside mask 3,
      // so the next pass redraws the whole row.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other variable id returns false, so the caller can tell the layout has no such variable.
    if (25 != variableId) {
      return false;
    }
    listener = (FeedItem.PostListEmpty) variable;
    synchronized(this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(25);
    requestRebind();
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized(this) {
      flags = dirtyFlags;
      dirtyFlags = 0;
    }
    // Mask 3 covers bit 1 (new item) and bit 2 (full refresh).
    if ((flags & 3L) != 0) {
      FeedItem.PostListEmpty item = listener;
      CharSequence message = item != null ? item.getMessage() : null;
      // A null item is not a TagEmpty, so it falls back to the user format.
      int format = item instanceof FeedItem.PostListEmpty.TagEmpty ? R.string.zenrerex_post_empty_tag : R.string.zenrerex_post_empty_user;
      // The row shows only for a non-null item that is not NothingEmpty. A TagEmpty item, for
      // example, shows the row with the tag format.
      ViewBindingAdapters.setVisible(rootLayout, item != null && !(item instanceof FeedItem.PostListEmpty.NothingEmpty));
      TextViewBindingAdapter.setText(textView, String.format(textView.getResources().getString(format), message));
    }
  }
}
