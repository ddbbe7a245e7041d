/*
 * Sizes and colors a single FrameLayout from a LineSpec: start and end margins, height and
 * background. setVariable stores the spec and sets bit 1, invalidateAll sets bit 2, and
 * executeBindings writes all four values whenever either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import app.line.LineSpec;
import ui.binding.ViewBindingAdapters;

public final class FrameContainerBinding extends ObjectBinding {
    public final FrameLayout container;
    public long mDirtyFlags;

    public FrameContainerBinding(DataBindingComponent bindingComponent, View root) {
        // One slot only: the root itself, which is the FrameLayout container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FrameContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        this.mDirtyFlags = -1;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.container = frameLayout;
        frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 25 is accepted; the value is cast to LineSpec, so another type throws
        // ClassCastException here.
        if (25 != variableId) {
            return false;
        }
        this.mBoundData = (LineSpec) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        int marginStart;
        int marginEnd;
        int height;
        int background;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LineSpec spec = (LineSpec) this.mBoundData;
        long j2 = j & 3;
        // A null spec writes zero margins, background 0 and height 0 rather than keeping old
        // values. Example: setting a spec gives j = 1, 1 & 3 is nonzero, so all four adapters run.
        if (j2 != 0 && spec != null) {
            marginStart = spec.getMarginStart();
            marginEnd = spec.getMarginEnd();
            height = spec.getHeight();
            background = spec.getBackgroundColor();
        } else {
            marginStart = 0;
            marginEnd = 0;
            height = 0;
            background = 0;
        }
        if (j2 != 0) {
            ViewBindingAdapters.setMarginStart(this.container, marginStart);
            ViewBindingAdapters.setMarginEnd(this.container, marginEnd);
            ViewBindingAdapters.setBackground(this.container, background);
            ViewBindingAdapters.setHeight(this.container, height);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the -1 set in the constructor with bit 2, so the first pass applies the
            // spec or the zero fallbacks.
            this.mDirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }
}
