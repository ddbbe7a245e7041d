/*
 * Binds one text item to a layout whose root is a frame holding a single text view, and shows the
 * item's text. A long of dirty bits records what changed. setVariable sets bit 1 for the item, and
 * invalidateAll sets bit 2 to force a full bind. executeBindings takes and clears the bits under
 * the object's lock, then pushes the text only when either bit was set. No observable fields are
 * watched, so the text refreshes only when the item is set again or everything is invalidated.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.alarm.AlarmItem;
import com.vellenor.R;

public final class LabelBinding extends TextItemBinding2 {

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with bit 2 alone.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout rootLayout;

    public LabelBinding(DataBindingComponent component, View root) {
        // The layout has two bound slots: index 0 is the root frame and index 1 the text view.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    // Receives the views mapped from the layout so they can be handed to the superclass.
    private LabelBinding(DataBindingComponent component, View root, Object[] tags) {
        super(component, root, (AppCompatTextView) tags[1]);
        this.rootLayout = (FrameLayout) tags[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        if (25 == variableId) {
            this.item = (AlarmItem.TextItem) object;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(25);
            this.requestRebind();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AlarmItem.TextItem textItem = this.item;
        long itemFlags = flags & 3L;
        // With a null item, null is still pushed, which clears the text.
        String alarmText = itemFlags != 0 && textItem != null ? textItem.getText() : null;
        if (itemFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, alarmText);
        }

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

}
