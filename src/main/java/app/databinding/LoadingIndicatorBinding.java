/*
 * Shows an auto-playing loading animation in a VellenorImageView inside a FrameLayout. The binding
 * has no variables: setVariable returns true for any id without storing the value, and the only
 * dirty bit, 0x1, comes from invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.vellenor.R;
import com.vellenor.widget.VellenorImageView;

import app.imagedownload.DrawableResolver;
import ui.binding.ViewBindingAdapters;

public final class LoadingIndicatorBinding
extends ImageViewBinding {
    public final FrameLayout container;
    public long dirtyFlags = -1L;

    public LoadingIndicatorBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    // bindings holds the layout's views by their binding index
    private LoadingIndicatorBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (VellenorImageView) bindings[1]);
        this.thumbnail.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returning true for every id means no variable id is ever reported as unknown, although
        // nothing is stored.
        return true;
    }

    @Override
    protected final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only invalidateAll sets bit 0x1, so the animation is loaded after construction and again
        // only after a later invalidateAll. It uses ANIMATION_AUTO, and the width argument of 0.0F
        // differs from the quarter-screen width passed elsewhere.
        if ((dirty & 1L) != 0L) {
            ViewBindingAdapters.loadImage(this.thumbnail, DrawableResolver.resolve(R.drawable.loading_indicator),
                    VellenorImageView.ImageType.ANIMATION_AUTO, null, null, 0.0F);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough here because 0x1 is the only bit this binding
            // uses.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
