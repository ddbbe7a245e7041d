/*
 * Binds the empty-state row of a post list from a FeedItem.PostListEmpty. n() hides the row for a
 * NothingEmpty item. For any other item it formats the item's message into zenrerex_post_empty_tag
 * for a TagEmpty item, or zenrerex_post_empty_user otherwise, and sets that as the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import app.feed.model.FeedItem;
import com.vellenor.R;
import ui.binding.ViewBindingAdapters;

public final class ZenreRexPostEmptyBinding extends IconTextBinding {
  /**
   * Id-to-slot table: these three views fill slots 2 to 4 of the five-slot array.
   */
  public static final SparseIntArray idIndexes;

  public long dirtyFlags;

  static {
    idIndexes = new SparseIntArray();
    idIndexes.put(R.id.line, 2);
    idIndexes.put(R.id.iv_character, 3);
    idIndexes.put(R.id.iv_zenrerex_more, 4);
  }

  public final ConstraintLayout rootLayout;

  public ZenreRexPostEmptyBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.u(bindingComponent, root, 5, null, idIndexes));
  }

  private ZenreRexPostEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 becomes rootLayout; slots 4, 2 and 1 are passed to the superclass in its parameter
    // order.
    super(bindingComponent, root, (AppCompatImageView) bindings[4], (View) bindings[2],
        (AppCompatTextView) bindings[1]);
    final AppCompatImageView characterImage = (AppCompatImageView) bindings[3];
    // Every bit is set here; s() narrows this to bit 2.
    dirtyFlags = -1;
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    this.textView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    s();
  }

  /**
   * Only id 25 is accepted, and it sets bit 1. Other ids, including 56, return false.
   */
  @Override
  public final boolean A(int variableId, Object variable) {
    switch (variableId) {
      case 25: {
        this.listener = (FeedItem.PostListEmpty) variable;
        synchronized(this) {
          dirtyFlags |= 1;
        }
        k(25);
        x();
        return true;
      }
    }
    return false;
  }

  @Override
  public final void n() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final FeedItem.PostListEmpty listener = this.listener;

    // With a null item these defaults keep the row hidden and select the user string.
    boolean isTagEmpty = false;
    boolean listenerNotNullListenerPostListEmptyNothingEmptyItem = false;
    CharSequence listenerNotNullListenerMessage = null;
    String tagEmptyText = null;
    String userEmptyText = null;
    String rCnZenreRexPostEmptyTagListenerMessageRCnZenreRexPostEmptyUserListenerMessageVal = null;
    // bit 1: item, bit 2: full rebind; bits 4 and 8 pick the user or tag message
    if ((dirtyFlags & 3) != 0) {
      if (listener != null) {
        // Any subtype other than NothingEmpty keeps the row visible.
        listenerNotNullListenerPostListEmptyNothingEmptyItem = !(listener instanceof FeedItem.PostListEmpty.NothingEmpty);
        isTagEmpty = listener instanceof FeedItem.PostListEmpty.TagEmpty;
      }
      // Exactly one of bit 8 (tag) or bit 4 (user) is added to the local copy, and it decides
      // which string the next block formats.
      if((dirtyFlags & 3) != 0) {
        if(isTagEmpty) {
          dirtyFlags |= 8;
        }
        else {
          dirtyFlags |= 4;
        }
      }
    }
    // Because bit 4 or 8 was just set whenever mask 3 matched, this block runs on every item or
    // full rebind and formats only the chosen string. Example: a TagEmpty item with message M sets
    // bit 8, so only zenrerex_post_empty_tag is formatted with M, and userEmptyText stays null.
    if ((dirtyFlags & 12) != 0) {
      if (listener != null) {
        listenerNotNullListenerMessage = listener.message;
      }
      tagEmptyText = (dirtyFlags & 8) != 0
          ? String.format(this.textView.getResources().getString(R.string.zenrerex_post_empty_tag), listenerNotNullListenerMessage)
          : null;
      userEmptyText = (dirtyFlags & 4) != 0
          ? String.format(this.textView.getResources().getString(R.string.zenrerex_post_empty_user), listenerNotNullListenerMessage)
          : null;
    }

    if ((dirtyFlags & 3) != 0) {
      // isTagEmpty picks the same string whose bit was set above, so the null alternative is never
      // chosen.
      rCnZenreRexPostEmptyTagListenerMessageRCnZenreRexPostEmptyUserListenerMessageVal = isTagEmpty ? tagEmptyText : userEmptyText;
    }
    if ((dirtyFlags & 3) != 0) {
      // For a NothingEmpty or null item the whole row is hidden, though its text is still set.
      ViewBindingAdapters.setVisible(this.rootLayout, listenerNotNullListenerPostListEmptyNothingEmptyItem);
      TextBindingAdapters.setText(this.textView, rCnZenreRexPostEmptyTagListenerMessageRCnZenreRexPostEmptyUserListenerMessageVal);
    }
  }

  /**
   * Returns true while any bit is set.
   */
  @Override
  public final boolean r() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void s() {
    synchronized(this) {
      // Assigns bit 2, dropping a pending bit 1. Mask 3 still covers bit 2, so the next n() reads
      // the current item.
      dirtyFlags = 2;
    }
    x();
  }

  /**
   * Always returns false: no observed field is handled.
   */
  @Override
  public final boolean v(int localFieldId, int i, Object v) {
    return false;
  }
}
