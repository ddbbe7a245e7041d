/*
 * Wraps the inflated follow-list layout so the fragment can reach its list view. It keeps no state
 * and binds no expressions, so every binding hook here does nothing or returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenor.R;

/**
 * Binds fragment_follow_list for FollowListFragment: the list by id. The view model (variable 56)
 * is accepted; no view depends on it.
 */
public final class FollowListRecyclerBinding extends RecyclerBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        // Puts the list's view id into slot 1, the index the private constructor casts to
        // RecyclerView.
        sViewIds.put(R.id.rv_ranking, 1);
    }

    public FollowListRecyclerBinding(androidx.databinding.DataBindingComponent component, View view) {
        // mapBindings fills a two-slot array: slot 0 is the root and slot 1 is the list found by
        // id.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, sViewIds));
    }

    private FollowListRecyclerBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts id 56 without keeping the value, so a layout or caller that sets it still
        // succeeds; any other id returns false.
        return 56 == variableId;
    }

    @Override
    public final void executeBindings() {
    }

    @Override
    public final boolean hasPendingBindings() {
        // Nothing is ever marked dirty, so a pending-bindings pass finds no work.
        return false;
    }

    @Override
    public final void invalidateAll() {
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
