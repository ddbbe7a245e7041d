/*
 * Concrete binding for a row whose root ConstraintLayout forwards taps to a MainViewModel. The
 * constructor maps the inflated views, tags the root with this binding and calls invalidateAll,
 * whose dirty bit makes executeBindings attach the click listener. A later tap reaches onClick,
 * which dispatches AnalyticsEvent.LogoutClicked through the model's actions when a model is set.
 * setVariable stores the model under id 56, and every read or write of the dirty flags happens
 * under synchronized (this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import callback.ClickListener;
import com.vellenor.ui.main.MainViewModel;
import app.analytics.event.AnalyticsEvent;
import app.analytics.event.RecentReadItem;

public final class MainItemBinding extends MainBinding5 implements ClickListener.ClickHandler {

    /**
     * Maps view ids to bindings-array slots: the thumbnail goes to slot 1 and the title to slot 2,
     * while slot 0 is read as the root below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 4 means the initial bind is due and bit 2 that the view model changed; -1 keeps every
     * bit set until the constructor's invalidateAll overwrites it with 4.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final ClickListener mCallback28;

    static {
        sViewsWithIds.put(com.vellenor.R.id.iv_thumbnail, 1);
        sViewsWithIds.put(com.vellenor.R.id.tv_title_name, 2);
    }

    public MainItemBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root plus the two views registered in sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private MainItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        // Tagging the root lets the data-binding library find this instance from the view later
        // instead of creating another one.
        view.setTag(com.vellenor.R.id.dataBinding, this);
        // Source id 1 is what onClick receives; this row has a single clickable source, so onClick
        // does not branch on it.
        mCallback28 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Only bit 4 does view work. A view-model change (bit 2) just clears the flags, because
        // onClick reads the current model at tap time.
        if ((dirtyFlags & 4L) != 0L) {
            mboundView0.setOnClickListener(mCallback28);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        MainViewModel model = viewModel;
        if (model != null) {
            model.getActions().dispatch(AnalyticsEvent.LogoutClicked.INSTANCE);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (25 == variableId) {
            RecentReadItem.LotteryThemeItem item = (RecentReadItem.LotteryThemeItem) variable;
        } else if (56 == variableId) {
            viewModel = (MainViewModel) variable;
            synchronized (this) {
                // Marking bit 2 and requesting a rebind clears pending work; the new model takes
                // effect on the next tap.
                mDirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(56);
            this.requestRebind();
        } else {
            handled = false;
        }

        return handled;
    }
}
