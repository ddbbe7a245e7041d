/*
 * Binds a list screen whose only data-driven view is a header divider, shown or hidden from the
 * view model's showHeaderDivider LiveData. The LiveData is observed in local slot 0. A change
 * reaches onFieldChange, which sets bit 0x1, and executeBindings then rereads the current state
 * and updates the divider's visibility. The refresh layout, list and animation view are passed to
 * the base class but get no bindings here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.model.PostListState;
import com.airbnb.lottie.LottieAnimationView;
import com.vellenor.R;
import com.vellenor.ui.tagtalklist.ZenreRexListRecentViewModel;
import com.vellenor.ui.tagtalklist.ZenreRexListRecommendViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ui.binding.ViewBindingAdapters;

public final class ZenreRexListBinding5 extends ZenreRexListBinding4 {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id only, in slots 2 to 5; slot 3, the header, is not kept as a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.rv_zenrerex, 4);
        sViewsWithIds.put(R.id.iv_like, 5);
    }
    public final View mboundView1;

    public ZenreRexListBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ZenreRexListBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LottieAnimationView) bindings[5]
            , (SmartRefreshLayout) bindings[2]
            , (RecyclerView) bindings[4]
            );
        // Slot 1 is the divider whose visibility is bound.
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 divider LiveData, 0x2 view model, 0x4 full invalidation.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // header divider live data; a field id of 0 means every property changed
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (56 == variableId) {
            this.viewModel = (ZenreRexListRecommendViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(56);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ZenreRexListRecommendViewModel viewModel = this.viewModel;
        boolean viewModelShowHeaderDividerGetValueIsShown = false;

        // All three bits share mask 0x7, so any change rereads the LiveData and re-registers it in
        // slot 0, matching onFieldChange case 0.
        if ((dirtyFlags & 0x7L) != 0) {
                LiveData<PostListState.ShowHeaderDividerState> viewModelShowHeaderDivider = null;
                PostListState.ShowHeaderDividerState viewModelShowHeaderDividerGetValue = null;

                if (viewModel != null) {
                    // read viewModel.showHeaderDivider
                    viewModelShowHeaderDivider = viewModel.showHeaderDivider;
                }
                updateLiveDataRegistration(0, viewModelShowHeaderDivider);

                if (viewModelShowHeaderDivider != null) {
                    // read viewModel.showHeaderDivider.getValue()
                    viewModelShowHeaderDividerGetValue = viewModelShowHeaderDivider.getValue();
                }

                // No view model, LiveData or state leaves isShown false, so the divider is hidden.
                // An emitted state with isShown true sets 0x1, and the next pass calls setVisible
                // with true.
                if (viewModelShowHeaderDividerGetValue != null) {
                    // read viewModel.showHeaderDivider.getValue().isShown
                    viewModelShowHeaderDividerGetValueIsShown = viewModelShowHeaderDividerGetValue.isShown;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapters.setVisible(this.mboundView1, viewModelShowHeaderDividerGetValueIsShown);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
