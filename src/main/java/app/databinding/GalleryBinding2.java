/*
 * Concrete gallery binding that makes the root layout clickable and turns a click into a done
 * action on the view model. The constructor maps one view, registers itself on the root, builds a
 * click listener and calls invalidateAll(), which queues a rebind. executeBindings() then attaches
 * the listener because bit 4 is set. setVariable() accepts ids 25 and 56, and onClick() reads the
 * view model only when a click arrives.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellenor.R;
import com.vellenor.ui.gallery.GalleryViewModel;

import callback.ClickListener;
import gallery.GalleryAction;
import gallery.GalleryItem;

public final class GalleryBinding2 extends GalleryBinding implements ClickListener.ClickHandler {
    /**
     * Starts with every bit set, but the invalidateAll() call in the constructor replaces it with 4.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ClickListener clickListener;

    public GalleryBinding2(DataBindingComponent bindingComponent, View root) {
        // Collects the bound views into a one-slot array; no include or id maps are given, so slot
        // 0 holds the root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private GalleryBinding2(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(root, bindingComponent);
        this.rootLayout = (ConstraintLayout) views[0];
        // Clears the tag that was used to find this view during mapping.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        // Source id 1 comes back in onClick, which ignores it because there is only one
        // click target.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (25 == variableId) {
            GalleryItem.CameraItem cameraItem = (GalleryItem.CameraItem) variable;
        } else if (56 != variableId) {
            return false;
        } else {
            this.viewModel = (GalleryViewModel) variable;
            synchronized (this) {
                // Bit 2 marks the view model, but executeBindings() binds nothing from it;
                // onClick() reads the field directly.
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(56);
            requestRebind();
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a bit set by another thread
            // during this pass is kept for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 4 is set only by invalidateAll(), so the listener is attached on a full rebind, not when the
        // view model changes.
        if ((4 & dirtyFlags) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        GalleryViewModel viewModel = this.viewModel;
        // A click that comes before setVariable(56) has supplied a view model does nothing.
        if ((viewModel != null ? 1 : 0) != 0) {
            viewModel.getActionHandler().dispatch(GalleryAction.DoneClicked.INSTANCE);
        }
    }
}
