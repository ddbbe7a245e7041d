/*
 * Binds a one-line value row: the linear root in slot 0 and a title text view in slot 1, both
 * found by tag. Of the three ids that setVariable accepts, only 47 reaches setValueText, which
 * stores the string, sets bit 0x4 and requests a rebind. executeBindings then writes that text
 * through TextBindingAdapters when the value bit or the full-invalidation bit 0x8 is set.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellenor.R;
import com.vellenor.ui.tagtalkpostwrite.ZenreRexPostWriteViewModel;

import adapter.TextBindingAdapters;
import pelvozo.MentionSuggestion;

public final class ZenreRexPostWriteBinding4 extends ValueBinding {

    // variables
    public long mDirtyFlags = -1L;
    // views
    public final AppCompatTextView titleView;

    public ZenreRexPostWriteBinding4(DataBindingComponent bindingComponent, View root) {
        // Two slots and no id map, so both views are found by their tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ZenreRexPostWriteBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent
        );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.titleView = (AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean v(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // True for ids 25, 56 and 47; only the final else branch clears it.
        boolean variableSet = true;
        if (25 == variableId) {
            MentionSuggestion mention = (MentionSuggestion) variable;
        }
        else if (56 == variableId) {
            ZenreRexPostWriteViewModel viewModel = (ZenreRexPostWriteViewModel) variable;
        }
        else if (47 == variableId) {
            setValueText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setValueText(String valueText) {
        // The field is read in the next executeBindings, which requestRebind schedules.
        this.valueText = valueText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The value is read after the flags were taken. A setValueText during the pass sets bit
        // 0x4 again and causes another pass.
        String valueText = this.valueText;

        // 0xc joins 0x4 and 0x8, so both a new value and a full invalidation rewrite the text,
        // null included.
        if ((dirtyFlags & 0xcL) != 0L) {
            TextBindingAdapters.setText(this.titleView, valueText);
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
                // 0x8 makes the first pass write the starting text, even when it is null.
                mDirtyFlags = 0x8L;
        }
        super.requestRebind();
    }
}
