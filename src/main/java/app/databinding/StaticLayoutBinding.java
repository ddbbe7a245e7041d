package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellenor.R;

/**
 * Binding of a row layout whose views carry no expressions (item_placeholder, item_search_empty,
 * item_titlelist_title_guide, item_follow_list_creator_title), as the data-binding compiler
 * generates it: the variables the layout declares are accepted and a refresh pass writes nothing.
 */
public final class StaticLayoutBinding extends ViewDataBinding {
    private final int[] variableIds;
    private long mDirtyFlags = -1;

    public StaticLayoutBinding(DataBindingComponent bindingComponent, View root, int... variableIds) {
        super(bindingComponent, root, 0);
        this.variableIds = variableIds;
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        for (int id : variableIds) {
            if (id == variableId) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
