/*
 * Binds the ad banner row layout. The constructor maps the root FrameLayout into slot 0 and the
 * banner container into slot 1, which the parent class receives. No view reads a bound value, so
 * executeBindings only clears the flags that invalidateAll set. setVariable keeps the banner item
 * for id 25 and returns false for any other id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellenor.R;

import app.mapper.TitleListItem;

public final class AdBannerBinding extends LinearLayoutBinding  {

    /**
     * Maps a view id to its slot in the bindings array, so mapBindings can find views that carry
     * no binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ad_banner_container, 1);
    }

    // variables
    public long mDirtyFlags = -1L;
    // views
    public final FrameLayout mboundView0;

    public AdBannerBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the slot count: index 0 is the root and index 1 is the container found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private AdBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (LinearLayoutCompat) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        // Registering under R.id.dataBinding lets the library get this binding back from its root
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // Storing the item sets no dirty bit and requests no rebind, because no expression reads
        // it.
        if (25 == variableId) {
            this.adBannerItem = (TitleListItem.AdBannerItem) variable;
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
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
                // 0x2 is the only flag this binding uses, so hasPendingBindings stays true until
                // the next executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }
}
