/*
 * Sizes a pager to 88% of the screen height, and does no other bound work. The constructor maps
 * the layout's views, tags the root with this binding and calls invalidateAll, which sets flag bit
 * 2 and requests a rebind. executeBindings takes and clears the flags under the lock and applies
 * the height when bit 2 is set. hasPendingBindings reports true until that pass has cleared the
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import ui.binding.ViewBindingAdapters;
import com.vellenor.R;
import com.vellenor.ui.comment.CommentViewModel;
import app.resources.ScreenUtils;

public final class CommentBinding extends BasePagerBinding {

    /**
     * Maps the swipe button's view id to slot 2 of the array mapBindings returns; slots 0 and 1
     * are found by their binding tags.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.button_swipe, 2);
    }

    public long dirtyFlags;

    public CommentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, CommentBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private CommentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (View) objects[2], (ViewPager2) objects[1]);
        dirtyFlags = -1L;
        final ConstraintLayout rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        pager.setTag(null);
        // Tags the root with this binding, so the binding can be looked up again from its root
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (56 == variableId) {
            final CommentViewModel commentViewModel = (CommentViewModel) variable;
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 comes only from invalidateAll(), so the height is set on the first pass and no variable sets
        // it again.
        if ((dirtyFlags & 2L) != 0L) {
            // Example: a screen height of 2000 gives 2000 × 0.88 = 1760 for the pager.
            ViewBindingAdapters.setHeight(pager, ScreenUtils.INSTANCE.getScreenHeight() * 0.88F);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by bit 2 alone.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int index, Object obj, int id) {
        return false;
    }
}
