/*
 * Concrete binding for a layout with a title text and a chip group inside a ConstraintLayout. It
 * maps the views, stores itself on the root, and accepts variable ids 25 (item) and 56 (view
 * model). It binds no data: no field is observed, and executeBindings only clears the dirty flags.
 * The dirty state is the single bit 4 that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.analytics.event.HomeItem;
import com.google.android.material.chip.ChipGroup;
import com.vellenor.R;
import com.vellenor.ui.main.MainViewModel;

public final class MainChipGroupBinding extends ChipGroupBinding3 {

    /**
     * Maps view ids to slot 1 (title) and slot 2 (chip group). Slot 0 is the root, so mapBindings
     * is asked for three slots.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.chip_group, 2);
    }

    public MainChipGroupBinding(androidx.databinding.DataBindingComponent databindingComponent, View root) {
        this(databindingComponent, root, ViewDataBinding.mapBindings(databindingComponent, root, 3, null, viewIdMap));
    }

    private MainChipGroupBinding(androidx.databinding.DataBindingComponent databindingComponent, View root, Object[] bindings) {
        super(databindingComponent, root, (ChipGroup) bindings[2]);
        AppCompatTextView titleView = (AppCompatTextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (25 == variableId) {
            HomeItem.ShortcutItem item = (HomeItem.ShortcutItem) variable;
        } else {
            if (56 != variableId) {
                return false;
            }
            MainViewModel viewModel = (MainViewModel) variable;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags here makes hasPendingBindings report false after a pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Called from the constructor, so the initial -1 is replaced by this bit before any
            // pass runs.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
