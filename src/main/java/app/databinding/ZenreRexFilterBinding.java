/*
 * Binds the filter bar of a tag post list. A stores a FeedItem.Filter (id 25) or the view model
 * (id 56) and marks a dirty bit. n() derives from the filter's followingOnly and popular flags the
 * flow's visibility, the style and clickability of the two toggle texts, and the newest or popular
 * label. Clicks go through three ClickListeners to handleClick, which dispatches events on the
 * view model's dispatcher. Listeners are wired only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import app.feed.model.FeedItem;
import app.feed.model.PostTagEvent;
import app.feed.model.ZenreRexIntent;
import callback.ClickListener;
import com.vellenor.R;
import com.vellenor.ui.tagtalklist.ZenreRexListRecentViewModel;
import ui.binding.ViewBindingAdapters;

public final class ZenreRexFilterBinding extends ZenreRexListRecentBinding5 implements ClickListener.ClickHandler {
  /**
   * Id-to-slot table passed to mapBindings: the views with these ids land in slots 5 to 9 of the
   * ten-slot array that the private constructor reads.
   */
  public static final SparseIntArray idIndexes;

  public long dirtyFlags;

  static {
    idIndexes = new SparseIntArray();
    idIndexes.put(R.id.line, 5);
    idIndexes.put(R.id.line_thick, 6);
    idIndexes.put(R.id.filter_divider, 7);
    idIndexes.put(R.id.iv_filter, 8);
    idIndexes.put(R.id.line_bottom, 9);
  }

  public final ClickListener clickListener1;
  public final ClickListener clickListener2;
  public final ClickListener clickListener3;

  public ZenreRexFilterBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, idIndexes));
  }

  private ZenreRexFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots go to the superclass in its parameter order: 7, 3, 5, 9, 6, then 1, 4 and 2. Slot
    // 0 is the root ConstraintLayout, which has no field.
    super(bindingComponent, root, (View) bindings[7], (Flow) bindings[3], (View) bindings[5],
        (View) bindings[9], (View) bindings[6], (TextView) bindings[1], (TextView) bindings[4],
        (TextView) bindings[2]);
    final AppCompatImageView filterIcon = (AppCompatImageView) bindings[8];
    // Every bit is set here; s() at the end of the constructor narrows this to bit 4.
    dirtyFlags = -1;
    this.flow.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    this.dateText.setTag(null);
    this.countText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Click ids: countText gets 2, flow gets 3 and titleText gets 1, as wired in n(). handleClick
    // sends ToggleFollowingOnly for 1 and 2, and OnRetry for 3.
    clickListener1 = new ClickListener(this, 2);
    clickListener2 = new ClickListener(this, 3);
    clickListener3 = new ClickListener(this, 1);
    // s() runs last, so all three listener fields exist before any rebind can read them.
    s();
  }

  /**
   * Id 25 takes a FeedItem.Filter and sets bit 1; id 56 takes the view model and sets bit 2. Other
   * ids return false. Only bit 1 is inside mask 5, so the view model matters only when handleClick
   * reads it.
   */
  @Override
  public final boolean A(int variableId, Object variable) {
    switch (variableId) {
      case 25: {
        this.listener = (FeedItem.Filter) variable;
        synchronized(this) {
          dirtyFlags |= 1;
        }
        k(25);
        x();
        return true;
      }
      case 56: {
        this.viewModel = (ZenreRexListRecentViewModel) variable;
        synchronized(this) {
          dirtyFlags |= 2;
        }
        k(56);
        x();
        return true;
      }
      default:
    }
    return false;
  }

  @Override
  public final void handleClick(int i) {
    // Each case reads the view model again and skips the dispatch while it is null. Ids other than
    // 1 to 3 do nothing.
    switch (i) {
      case 1: {
        final ZenreRexListRecentViewModel viewModel = this.viewModel;
        if((viewModel != null) ? true : false) {
          viewModel.getDispatcher().dispatch(PostTagEvent.ToggleFollowingOnly.INSTANCE);
        }
        break;
      }
      case 2: {
        final ZenreRexListRecentViewModel viewModel = this.viewModel;
        if((viewModel != null) ? true : false) {
          viewModel.getDispatcher().dispatch(PostTagEvent.ToggleFollowingOnly.INSTANCE);
        }
        break;
      }
      case 3: {
        final ZenreRexListRecentViewModel viewModel = this.viewModel;
        if((viewModel != null) ? true : false) {
          viewModel.getDispatcher().dispatch(ZenreRexIntent.OnRetry.INSTANCE);
        }
        break;
      }
    }
  }

  @Override
  public final void n() {
    // The bits are snapshotted and cleared under the lock, and all later checks use the local
    // copy.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final FeedItem.Filter listener = this.listener;

    boolean isFollowingOnly = false;
    boolean isNotFollowingOnly = false;

    boolean isPopular = false;
    String countTextRCNEWESTCountTextVal = null;
    // bit 1: item, bit 2: view model, bit 4: full rebind
    if ((dirtyFlags & 5) != 0) {
      // With a null filter both flags stay false. The flow is shown, titleText is bold and not
      // clickable, countText is disabled-styled and clickable, and dateText shows the newest
      // label.
      if (listener != null) {
        isFollowingOnly = listener.getFollowingOnly();
        isPopular = listener.getPopular();
      }
      if ((dirtyFlags & 5) != 0) {
        if(isPopular) {
          dirtyFlags |= 16;
        }
        else {
          dirtyFlags |= 8;
        }
      }

      isNotFollowingOnly = !isFollowingOnly;
      // popular selects zenrerex_filter_popular, otherwise zenrerex_filter_newest. The strings are
      // read through dateText's resources.
      countTextRCNEWESTCountTextVal = isPopular ? this.dateText.getResources().getString(R.string.zenrerex_filter_popular) : this.dateText.getResources().getString(R.string.zenrerex_filter_newest);
    }

    // Listeners are wired only when bit 4 is set, as it is after s(). A change to the filter alone
    // leaves them as they are.
    if ((dirtyFlags & 4) != 0) {
      this.flow.setOnClickListener(this.clickListener2);
      this.titleText.setOnClickListener(this.clickListener3);
      this.countText.setOnClickListener(this.clickListener1);
    }
    if ((dirtyFlags & 5) != 0) {
      // The two toggles mirror each other: the selected one gets the bold style and is not
      // clickable, the other is disabled-styled and clickable, so a tap can only switch modes.
      // setClickable follows the listener wiring above, because setting a click listener makes a
      // view clickable.
      ViewBindingAdapters.setVisible(this.flow, isNotFollowingOnly);
      if (isNotFollowingOnly) {
        this.titleText.setTextAppearance(R.style.body2_bold_tertiary);
      } else {
        this.titleText.setTextAppearance(R.style.body2_disabled);
      }
      this.titleText.setClickable(!isNotFollowingOnly);
      TextBindingAdapters.setText(this.dateText, countTextRCNEWESTCountTextVal);
      if (isFollowingOnly) {
        this.countText.setTextAppearance(R.style.body2_bold_tertiary);
      } else {
        this.countText.setTextAppearance(R.style.body2_disabled);
      }
      this.countText.setClickable(!isFollowingOnly);
    }
  }

  /**
   * Returns true while any bit is set, including the initial -1 or bit 4.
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
      // Assigns bit 4 alone, replacing pending bits. Mask 5 includes bit 4, so the next n() both
      // wires the listeners and applies the filter.
      dirtyFlags = 4;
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
