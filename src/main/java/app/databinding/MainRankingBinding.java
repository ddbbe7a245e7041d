/*
 * Binds a ranking section layout whose chip group, tooltip group, scroll view, info icon and list
 * are handed to the superclass. It accepts a HomeItem.RankingItem and a MainViewModel, but
 * executeBindings writes nothing to any view; it only clears the dirty bits. Bit 0x4 from
 * invalidateAll is the only bit it ever sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.vellenor.R;
import com.vellenor.ui.main.MainViewModel;

import app.analytics.event.HomeItem;

public final class MainRankingBinding extends TagFilterBinding {
  /**
   * Places the nine identified views in slots 1 to 9 of the bindings array; slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.horizontal_genre_chips, 2);
    sViewsWithIds.put(R.id.chip_group, 3);
    sViewsWithIds.put(R.id.rv_ranking, 4);
    sViewsWithIds.put(R.id.iv_info, 5);
    sViewsWithIds.put(R.id.group_tooltip, 6);
    sViewsWithIds.put(R.id.iv_background, 7);
    sViewsWithIds.put(R.id.tv_info, 8);
    sViewsWithIds.put(R.id.iv_close, 9);
  }

  public long mDirtyFlags = -1L;

  public MainRankingBinding(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // Ten slots: the root plus the nine ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private MainRankingBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Only five of the mapped views go to the superclass; the title text, background, info text
    // and close icon are mapped but not kept.
    super(bindingComponent, root, (ChipGroup) bindings[3], (Group) bindings[6],
        (HorizontalScrollView) bindings[2], (AppCompatImageView) bindings[5],
        (RecyclerView) bindings[4]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The item is stored without setting a dirty bit, since executeBindings reads no variable.
    if (25 == variableId) {
      this.filterViewModel = (HomeItem.RankingItem) variable;
    }
    else if (56 == variableId) {
      // the host view model is only type-checked; nothing is bound to it
      MainViewModel host = (MainViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the flags is all the pass does, so hasPendingBindings turns false after the first
      // run.
      mDirtyFlags = 0;
    }
  }
}
