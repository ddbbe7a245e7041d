/*
 * Gives a ranking list layout a binding whose only view reference is the RecyclerView with id
 * rv_ranking, which mapBindings places at slot 1 through sViewIds. setVariable recognises ids 25
 * and 56 and casts the value, then discards it, so no variable is stored and no view is updated.
 * executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.event.RankingListItem;

import com.vellenor.R;
import com.vellenor.ui.main.MainViewModel;

public final class RankingListBinding
extends RecyclerBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewIds.put(R.id.rv_ranking, 1);
    }

    public RankingListBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, sViewIds));
    }

    // bindings holds the layout's views by their binding index
    private RankingListBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (25 == variableId) {
            // A value of the wrong type throws ClassCastException at this cast even though the
            // value is then discarded; a null passes.
            RankingListItem item = (RankingListItem) value;
        } else {
            if (56 != variableId) {
                return false;
            }
            MainViewModel mainViewModel = (MainViewModel) value;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no variables or views to update, the pass just clears the flags so that
            // hasPendingBindings turns false.
            this.dirtyFlags = 0L;
            return;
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
            // Bit 0x4 does not select any view update; it only makes hasPendingBindings true until
            // the next pass clears it.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
