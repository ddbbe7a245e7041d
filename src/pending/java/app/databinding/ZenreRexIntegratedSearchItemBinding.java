/*
 * Binds a search-result header row: a title, an arrow and a clickable container shown only when
 * the header item asks for it. setVariable stores the header item (id 25, bit 0x1) or the view
 * model (id 56, bit 0x2) and requests a rebind. executeBindings attaches the shared ClickListener
 * on a full invalidation and updates the container's visibility when the item or a full
 * invalidation is pending. A click reaches _internalCallbackOnClick, which sends the header's
 * SearchTarget to the view model's scopeLiveData through j.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellenor.R;
import com.vellenor.ui.galmerio.ZenreRexIntegratedSearchViewModel;

import ui.binding.ViewBindingAdapters;
import callback.ClickListener;
import app.zenrerex.search.SearchListItem2;
import app.zenrerex.search.SearchTarget;

public final class ZenreRexIntegratedSearchItemBinding extends GalmeRioBinding9 implements ClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.appboy.R.id.title, 2);
        sViewsWithIds.put(R.id.iv_arrow, 3);
    }

    // variables
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayoutCompat mboundView1;
    /**
     * The one click listener, made once with source id 1; its clicks come back to
     * _internalCallbackOnClick.
     */
    public final ClickListener mCallback1;

    public ZenreRexIntegratedSearchItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, the container at 1 by tag, and the title at 2 and the arrow
        // at 3 by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ZenreRexIntegratedSearchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatTextView) bindings[2]
        );
        // The arrow is cast here but not kept in a field.
        ImageView arrowView = (ImageView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Made before invalidateAll, so it already exists when the first pass attaches it.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean v(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            this.presenter = (SearchListItem2.HeaderItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(25);
            super.requestRebind();
        }
        else if (56 == variableId) {
            this.viewModel = (ZenreRexIntegratedSearchViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(56);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SearchListItem2.HeaderItem presenter = this.presenter;
        // 0x5 joins the item bit 0x1 and the full bit 0x4. The view model bit 0x2 alone changes no
        // view.
        long presenterDirty = dirtyFlags & 0x5L;
        // A null item gives false and hides the container.
        boolean presenterShouldShowMoreButton = presenterDirty != 0L && presenter != null ? presenter.shouldShowMoreButton : false;
        // The listener is attached only on a full invalidation. It reads presenter and viewModel
        // when clicked, so it needs no new attachment when they change.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if (presenterDirty != 0L) {
            ViewBindingAdapters.setVisible(this.mboundView1, presenterShouldShowMoreButton);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        SearchListItem2.HeaderItem presenter = this.presenter;
        ZenreRexIntegratedSearchViewModel viewModel = this.viewModel;
        // A click before both values are set does nothing.
        if (viewModel != null && presenter != null) {
            SearchTarget presenterType = presenter.type;
            viewModel.scopeLiveData.j(presenterType);
        }
    }
}
