/*
 * Binds a layout made of a root, a swipe button view and a ViewPager2, and sets the pager's height
 * to 88% of the screen height. Only a full invalidation (bit 2) does any work, so the height is
 * set on the first pass after construction and again only after a later invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.ScreenUtils;
import com.vellenor.R;
import com.vellenor.ui.tagtalkcomment.ZenreRexCommentViewModel;
import ui.binding.ViewBindingAdapters;
import kotlin.jvm.internal.Intrinsics;

public final class ZenreRexPagerBinding extends ViewPagerBinding {
    /**
     * Views found by id rather than by binding tag: button_swipe goes into slot 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    
    static {
        sViewsWithIds.put(R.id.button_swipe, 2);
    }

    public ZenreRexPagerBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots are mapped: the root, the pager and the button found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    // The layout's views are mapped once and handed on to the base binding.
    private ZenreRexPagerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 (button) and slot 1 (pager) go to the base; only the tagged root and pager have
        // their binding tags cleared.
        super(bindingComponent, view, (View) bindings[2], (ViewPager2) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.pager.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is the only bit this binding uses.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 2L) != 0L) {
            ViewPager2 viewPager2 = this.pager;
            Intrinsics.checkNotNullParameter(viewPager2, "view");
            // The height is 88% of the screen height as a float; for example, 2000 px gives 1760.
            ViewBindingAdapters.setHeight(viewPager2, ScreenUtils.INSTANCE.getScreenHeight() * 0.88f);
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled;
        // Id 56 is reported as handled; any other id returns false.
        if (56 == variableId) {
            ZenreRexCommentViewModel viewModel = (ZenreRexCommentViewModel) value;
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
