/*
 * Binds an autoplay-setting screen to a VideoIxmeRexViewModel, so that the toggle text view sends
 * AutoplayAction.AutoplayToggle to the view model's actions through its c member. setVariable
 * stores the view model with bit 0x1. executeBindings clears the flags and attaches the click
 * listener only on the initial-bind bit 0x2. onClick reads the view model when the tap happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenor.ui.videoautoplaysetting.VideoIxmeRexViewModel;

import ixmerex.AutoplayAction;
import callback.ClickListener;

public final class VideoIxmeRexBinding2 extends VideoIxmeRexBindingBase implements ClickListener.ClickHandler {
    public final ClickListener clickHandler;
    /**
     * Ids resolve to slot 2, the list, and slot 3, the divider view; slots 0 and 1 are the root
     * and the toggle.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(com.vellenor.R.id.rv_video_autoplay, 2);
        VIEW_IDS.put(com.vellenor.R.id.line, 3);
    }
    public long dirtyFlags;

    public VideoIxmeRexBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private VideoIxmeRexBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (View) bindings[3],
              (RecyclerView) bindings[2], (AppCompatTextView) bindings[1]);
        // Overwritten with 0x2 by invalidateAll at the end of the constructor.
        this.dirtyFlags = 0xffffffffffffffffL;
        this.rootLayout.setTag(null);
        this.tvAutoplayToggle.setTag(null);
        root.setTag(com.vellenor.R.id.dataBinding, this);
        clickHandler = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (56 == variableId) {
            this.viewModel = (VideoIxmeRexViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(56);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId) {
        VideoIxmeRexViewModel viewModel = this.viewModel;
        // A tap before any view model is set does nothing.
        if (viewModel != null) {
            viewModel.actions.c(AutoplayAction.AutoplayToggle.INSTANCE);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The view model bit alone triggers no view work, since the listener looks up the view
        // model on each tap.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvAutoplayToggle.setOnClickListener(this.clickHandler);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Always returns false, because no observed fields are registered.
     */
    @Override
    public final boolean v(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
