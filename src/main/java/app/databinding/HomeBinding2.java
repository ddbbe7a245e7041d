/*
 * Binds the home screen's bottom navigation and a tooltip image to a HomeViewModel. The tooltip is
 * visible only while the model's bubble tip LiveData holds a value whose show flag is true.
 * Setting the model marks bit 2, a LiveData value change arrives in onFieldChange and marks bit 1,
 * and invalidateAll marks bit 4. executeBindings clears those bits, reacts to mask 7 for the
 * tooltip and to bit 4 alone for insets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vellenor.ui.home.HomeViewModel;

import ui.binding.ViewBindingAdapters;
import app.bottomnav.BottomNavigationState;
import app.insets.ViewInsetter;
import androidx.lifecycle.LiveData;

public final class HomeBinding2 extends HomeBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final AppCompatImageView ivTooltip;

    static {
        // These slots index the five-slot array from mapBindings. Slot 4 becomes the superclass's
        // text view.
        sViewsWithIds.put(com.vellenor.R.id.navigation_home_fragment, 3);
        sViewsWithIds.put(com.vellenor.R.id.tv_title_list_tooltip, 4);
    }

    public HomeBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private HomeBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 1 is the bottom navigation and slot 4 the tooltip text view, both held by the
        // superclass. Slot 2, the tooltip image, is kept here.
        super(component, root, (BottomNavigationView) bindings[1], (AppCompatTextView) bindings[4]);
        bottomNavigation.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ivTooltip = (AppCompatImageView) bindings[2];
        ivTooltip.setTag(null);
        root.setTag(com.vellenor.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (56 == variableId) {
            viewModel = (HomeViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(56);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HomeViewModel model = viewModel;
        // A new model, a new tip value and a full pass each recompute the tooltip's visibility.
        long tooltipDirty = 7L & dirtyFlags;
        boolean showTooltip;
        if (tooltipDirty != 0L) {
            BottomNavigationState.ShowFirstPickBubbleTip tip = null;
            LiveData<BottomNavigationState.ShowFirstPickBubbleTip> tipLiveData;
            if (model != null) {
                tipLiveData = model.getBubbleTipEvents();
            } else {
                tipLiveData = null;
            }
            // Moves observation slot 0 to the current model's LiveData, or drops it when there is
            // none. Later value changes arrive in onFieldChange as bit 1.
            updateLiveDataRegistration(0, tipLiveData);
            if (tipLiveData != null) {
                tip = tipLiveData.getValue();
            }
            // A missing model, LiveData or value leaves the tooltip hidden.
            if (tip != null) {
                showTooltip = tip.getShow();
            } else {
                showTooltip = false;
            }
        } else {
            showTooltip = false;
        }
        // Insets are applied once per full pass, not again on each tip change or model change.
        if ((dirtyFlags & 4L) != 0L) {
            ViewInsetter.applyInsets(bottomNavigation, false, true, false);
            ViewInsetter.applyInsets(ivTooltip, false, true, false);
        }
        if (tooltipDirty != 0L) {
            ViewBindingAdapters.setVisible(ivTooltip, showTooltip);
        }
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
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0 is registered. Only field id 0 on that slot marks bit 1 and returns true,
        // which tells the framework a rebind is needed. Any other combination is ignored.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
