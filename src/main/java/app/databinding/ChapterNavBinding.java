/*
 * Binds eight variables onto a chapter navigation bar. It sets the visibility of the bar, the
 * group and the counter text, a counter string built from two integers, two margins, two view
 * heights and the list's width ratio. Each setter stores its value, sets that variable's bit in
 * dirtyFlags under the object lock and schedules a rebind. executeBindings then takes and clears
 * the flags in one locked step and updates only the views whose source bits are set. invalidateAll
 * sets bit 0x100, which every view-update mask in executeBindings contains, so the first pass
 * after construction applies every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenor.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.binding.ViewBindingAdapters;

/**
 * Binds the chapter navigation bar. Each of the eight variables owns one dirty bit: paddingEnd
 * 0x1, paddingBottom 0x2, selected 0x4, paddingStart 0x8, progress 0x10, paddingTop 0x20,
 * columns 0x40, spacing 0x80. Bits 0x200 and above are computed inside n().
 */
public final class ChapterNavBinding
extends ViewerControlsBinding {
    /**
     * Maps the two arrow view ids to slots 6 and 7, so mapBindings fills those slots with the
     * views carrying those ids.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public final Group groupLayout;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x100 before any pass
     * runs.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        sViewIds.put(R.id.iv_left_arrow, 6);
        sViewIds.put(R.id.iv_right_arrow, 7);
    }

    public ChapterNavBinding(androidx.databinding.DataBindingComponent component, View view) {
        // Requests 8 binding slots: slot 0 is the root and slots 6 and 7 come from sViewIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewIds));
    }

    // bindings holds the layout's views by their binding index
    private ChapterNavBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[7],
                (RecyclerView) bindings[3], (AppCompatTextView) bindings[4], (View) bindings[2], (View) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Each setTag(null) clears the tag a view carried when mapBindings located it.
        this.rootLayout.setTag(null);
        this.groupLayout = (Group) bindings[5];
        this.groupLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        this.background.setTag(null);
        // Storing the binding under R.id.dataBinding lets the library find it from the root view.
        // invalidateAll comes last so the first pass runs only after every view field is assigned.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Routes a variable id to its setter and returns false for any other id, leaving state
        // unchanged. The int and float setters unbox the cast value, so a null for those ids
        // throws NullPointerException. A null selected is stored as is.
        boolean handled = true;
        if (32 == variableId) {
            this.setPaddingEnd((Integer) value);
        } else if (50 == variableId) {
            this.setPaddingBottom((Integer) value);
        } else if (42 == variableId) {
            this.setSelected((Boolean) value);
        } else if (16 == variableId) {
            this.setPaddingStart((Integer) value);
        } else if (1 == variableId) {
            this.setProgress((Float) value);
        } else if (33 == variableId) {
            this.setPaddingTop((Integer) value);
        } else if (10 == variableId) {
            this.setColumns((Integer) value);
        } else if (17 == variableId) {
            this.setSpacing((Integer) value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setProgress(float progress) {
        // Every setter follows this order: store the field, set its own bit under the lock, notify
        // observers of the variable id, then schedule a rebind that updates only the views whose
        // masks contain that bit.
        this.progress = progress;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public final void setColumns(int columns) {
        this.columns = columns;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(10);
        this.requestRebind();
    }

    @Override
    public final void setPaddingStart(int paddingStart) {
        this.paddingStart = paddingStart;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(16);
        this.requestRebind();
    }

    @Override
    public final void setSpacing(int spacing) {
        this.spacing = spacing;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(17);
        this.requestRebind();
    }

    @Override
    public final void setPaddingEnd(int paddingEnd) {
        this.paddingEnd = paddingEnd;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(32);
        this.requestRebind();
    }

    @Override
    public final void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(33);
        this.requestRebind();
    }

    @Override
    public final void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(42);
        this.requestRebind();
    }

    @Override
    public final void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(50);
        this.requestRebind();
    }

    // Each bit of dirtyFlags marks a changed variable; 0x100 forces a full rebind.
    @Override
    public final void executeBindings() {
        long dirty;
        // Reading and zeroing the flags in one locked block means a setter that runs during this
        // pass sets a fresh bit and causes another pass, so its change is not dropped.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int paddingEnd = this.paddingEnd;
        int paddingBottom = this.paddingBottom;
        Boolean selected = this.selected;
        int paddingStart = this.paddingStart;
        float progress = this.progress;
        int paddingTop = this.paddingTop;
        int columns = this.columns;
        int spacing = this.spacing;
        boolean counterVisible = false;
        boolean hasItems;
        boolean hasMultiple;
        // Only a change to paddingBottom, selected or columns, or a full rebind, recomputes the
        // count-derived flags.
        if ((0x146L & dirty) != 0L) {
            // rootLayout shows only when paddingBottom > 0. For example, paddingBottom 0 hides the whole
            // bar.
            hasItems = (dirty & 0x102L) != 0L && paddingBottom > 0;
            // countDirty covers a full rebind, selected and paddingBottom. A columns-only change
            // enters the outer branch but skips this one and leaves hasItems and hasMultiple
            // false; neither value is applied, because the visibility updates below test the
            // narrower 0x102 and 0x106 masks.
            long countDirty = dirty & 0x106L;
            if (countDirty != 0L) {
                // With paddingBottom 5, hasMultiple is true and bit 0x400 is set; with 1 or 0 it
                // is false and bit 0x200 is set.
                if (paddingBottom > 1) {
                    hasMultiple = true;
                } else {
                    hasMultiple = false;
                }
                if (countDirty != 0L) {
                    if (hasMultiple) {
                        dirty |= 0x400L;
                    } else {
                        dirty |= 0x200L;
                    }
                }
            } else {
                hasMultiple = false;
            }
        } else {
            hasItems = false;
            hasMultiple = false;
        }
        long selectionDirty = dirty & 0x106L;
        boolean isSelected;
        if (selectionDirty != 0L) {
            // safeUnbox turns a null selected into false, so an unset selected behaves as not
            // selected.
            isSelected = ViewDataBinding.safeUnbox(selected);
            if (selectionDirty != 0L) {
                dirty |= isSelected ? 4096L : 2048L;
            }
        } else {
            isSelected = false;
        }
        long paddingStartDirty = dirty & 0x108L;
        long progressDirty = dirty & 0x110L;
        long paddingTopDirty = dirty & 0x120L;
        // 0x142 leaves out selected, so toggling selection changes only the counter's visibility
        // and never its text.
        long counterTextDirty = dirty & 0x142L;
        // The format arguments are columns then paddingBottom, for example 3 and 10. The text is
        // rebuilt when either changes.
        String counterText = counterTextDirty != 0L
                ? this.titleText.getResources()
                .getString(R.string.format_two_integer_between_slash, Integer.valueOf(columns),
                Integer.valueOf(paddingBottom)) : null;
        long spacingDirty = 0x180L & dirty;
        long visibilityDirty = dirty & 0x106L;
        // groupLayout shows only when selected and paddingBottom > 1. The counter shows only when not
        // selected and paddingBottom > 1. With paddingBottom 1, both are hidden.
        boolean groupVisible = visibilityDirty != 0L && isSelected ? hasMultiple : false;
        // Bit 0x400 is set in this pass only when hasMultiple is true, so notSelected can be true
        // only for paddingBottom > 1. For example, paddingBottom 5 with selected true gives
        // groupVisible true and counterVisible false; with selected false the two swap.
        boolean notSelected = (dirty & 0x400L) != 0L ? !isSelected : false;
        if (visibilityDirty != 0L && hasMultiple) {
            counterVisible = notSelected;
        }
        // hasItems depends only on paddingBottom, so rootLayout is updated only when paddingBottom
        // changes or on a full rebind.
        if ((dirty & 0x102L) != 0L) {
            ViewBindingAdapters.setVisible(this.rootLayout, hasItems);
        }
        if (visibilityDirty != 0L) {
            ViewBindingAdapters.setVisible(this.groupLayout, groupVisible);
            ViewBindingAdapters.setVisible(this.titleText, counterVisible);
        }
        // Only a progress change or a full rebind passes progress to setAspectRatioWidth on
        // recyclerView.
        if (progressDirty != 0L) {
            ViewBindingAdapters.setAspectRatioWidth(this.recyclerView, progress);
        }
        // titleText takes spacing as its end margin and paddingStart as its bottom margin. Each is
        // reapplied only when its own bit or the full-rebind bit is set.
        if (spacingDirty != 0L) {
            ViewBindingAdapters.setEndMargin(this.titleText, spacing);
        }
        if (paddingStartDirty != 0L) {
            ViewBindingAdapters.setBottomMargin(this.titleText, paddingStart);
        }
        if (counterTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleText, counterText);
        }
        // paddingEnd sets the height of divider. paddingTop also sets a view height, on
        // background, and does not set padding.
        if ((dirty & 0x101L) != 0L) {
            ViewBindingAdapters.setHeight(this.divider, paddingEnd);
        }
        if (paddingTopDirty != 0L) {
            ViewBindingAdapters.setHeight(this.background, paddingTop);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any variable bit or the full-rebind bit is still waiting for executeBindings.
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
            // Assigning 0x100 replaces any pending variable bits, and all views are still updated
            // because every update mask in executeBindings contains 0x100.
            this.dirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so an observed-field update never marks this binding
        // dirty.
        return false;
    }
}
