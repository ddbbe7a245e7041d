/*
 * Binds a header row whose background, image selected state and status view follow the item's
 * expanded and highlight flags. A tap on the row emits a ScreenAction.SeasonSelected carrying the
 * item's season number to the view model's events. setVariable stores the item or view model,
 * raises a dirty bit and requests a rebind. executeBindings snapshots the bits and updates the
 * views, while onClick reads both fields at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.callback.ClickListener;
import app.mapper.ScreenAction;
import app.mapper.TitleListItem;
import com.vellenor.ui.title.TitleViewModel;
import ui.binding.ViewBindingAdapters;

public final class TitleItemBinding2 extends TitleBinding2 implements ClickListener.Listener {
    /**
     * Maps views found by id rather than by binding tag to their slots: the container goes to slot
     * 3 and the title text to slot 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.vellenor.R.id.ll_container, 3);
        sViewsWithIds.put(com.vellenor.R.id.tv_title, 4);
    }
    // dirty flags: 0x1L item, 0x2L viewModel, 0x4L full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final ConstraintLayout rootLayout;
    public final View statusView;
    public final ClickListener mCallback6;

    public TitleItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots: slot 0 is the root constraint layout, 1 the image, 2 the status view, and 3
        // and 4 the id-mapped container and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TitleItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[3]
            , (AppCompatTextView) bindings[4]
            );
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusView = (View) bindings[2];
        this.statusView.setTag(null);
        root.setTag(com.vellenor.R.id.dataBinding, this);
        // Source id 1; onClick ignores it because there is only one callback.
        this.mCallback6 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 25 carries the header item (bit 0x1) and id 56 the view model (bit 0x2); other ids
        // return false.
        if (25 == variableId) {
            this.itemState = (TitleListItem.PreviewEpisodesHeaderItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        }
        else if (56 == variableId) {
            // The view model matters only to onClick, which reads it at tap time. Bit 0x2
            // therefore falls outside mask 0x5 and changes no view.
            this.viewModel = (TitleViewModel) variable;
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
    public final void onClick(int sourceId) {
        // item
        TitleListItem.PreviewEpisodesHeaderItem item = itemState;
        // viewModel
        TitleViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // item != null
        boolean itemJavaLangObjectNull = (item) != (null);
        // Both fields must be set, or the tap is dropped. The season number is read when the tap
        // happens, so a later item change takes effect without rebinding the listener.
        if (viewModelJavaLangObjectNull && itemJavaLangObjectNull) {
            int itemSeasonNumber = item.seasonNumber;
            ScreenAction.SeasonSelected action = new ScreenAction.SeasonSelected(itemSeasonNumber);
            viewModel.events.emit(action);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleListItem.PreviewEpisodesHeaderItem item = itemState;
        boolean itemExpanded = false;
        int itemBackgroundColor;
        boolean statusViewVisible;

        // Mask 0x5 is item or full rebind, so a view-model change alone (0x2) skips both view
        // blocks.
        if ((dirtyFlags & 0x5L) != 0) {
            // Worked case: highlight true with expanded false gives the primary fill colour and a
            // visible status view. Expanded true gives white, hides the status view and marks the
            // image selected, whatever the highlight.
            if (item != null) {
                // read item.highlightBackground && !item.expanded ? @color/fill_MHK_primary_5 : @color/white
                itemBackgroundColor = item.highlightBackground && !item.expanded ? com.vellenor.R.color.fill_MHK_primary_5 : com.vellenor.R.color.white;
                // read item.expanded
                itemExpanded = item.expanded;
            } else {
                // With no item the colour resource is 0 and expanded stays false, so the status
                // view is shown and the image is not selected.
                itemBackgroundColor = 0;
            }
            // read !item.expanded
            statusViewVisible = !itemExpanded;
        } else {
            itemBackgroundColor = 0;
            statusViewVisible = false;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.imageView.setSelected(itemExpanded);
            ViewBindingAdapters.setBackgroundRes(this.rootLayout, itemBackgroundColor);
            ViewBindingAdapters.setVisible(this.statusView, statusViewVisible);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full rebind, because mCallback6 is final and never replaced.
            this.rootLayout.setOnClickListener(this.mCallback6);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is inside every mask tested here, so the next pass redoes all views and
                // the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
