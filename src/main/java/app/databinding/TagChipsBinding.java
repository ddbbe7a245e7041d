/*
 * Binds a popular-tags feed entry. The only variable, id 25, holds a FeedItem.PopularTags, and
 * each pass copies the subject of its post into emptyText. The chip scroll view, chip group and
 * line are located by id and passed to the base class without any binding expression of their own.
 * setVariable sets bit 0x1, invalidateAll sets 0x2, and executeBindings reapplies the text when
 * either bit is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.vellenor.R;
import com.vellenor.data.remote.model.response.ZenreRexResponse;

import app.feed.model.FeedItem;
import adapters.TextBindingAdapters;

public final class TagChipsBinding
extends ChipGroupBinding2 {
    /**
     * Assigns the three id-located views to slots 2, 3 and 4 of the five slots that mapBindings
     * fills.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewIds.put(R.id.horizontal_view_for_chips, 2);
        sViewIds.put(R.id.chip_group, 3);
        sViewIds.put(R.id.line, 4);
    }

    public TagChipsBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewIds));
    }

    // bindings holds the layout's views by their binding index
    private TagChipsBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (ChipGroup) bindings[3], (View) bindings[4], (AppCompatTextView) bindings[1]);
        HorizontalScrollView chipScrollView = (HorizontalScrollView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.emptyText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled;
        // Any id other than 25 returns false and leaves state unchanged. A null item is stored and
        // yields a null subject.
        if (25 == variableId) {
            this.tagItem = (FeedItem.PopularTags) value;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(25);
            this.requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FeedItem.PopularTags popularTags = this.tagItem;
        // Mask 3 matches a new tagItem or a full rebind, the only two bits this binding uses.
        long itemDirty = dirty & 3L;
        String subject = null;
        // A null tagItem or a null post leaves subject null, and that null is still passed to
        // TextBindingAdapters.setText.
        if (itemDirty != 0L) {
            ZenreRexResponse.ZenreRex.ZenreRexPayload.PopularTag popularTag;
            if (popularTags != null) {
                popularTag = popularTags.getPost();
            } else {
                popularTag = null;
            }
            if (popularTag != null) {
                subject = popularTag.getSubject();
            }
        }
        if (itemDirty != 0L) {
            TextBindingAdapters.setText(this.emptyText, subject);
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
            // Assigning 0x2 replaces a pending 0x1, and mask 3 in executeBindings still covers it.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
