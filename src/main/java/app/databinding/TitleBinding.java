/*
 * Binds a notice row by setting the notice text of a notice item on a text view; an image view in
 * the layout is mapped but given no value. setVariable accepts a view model but does not store it,
 * so only the item drives executeBindings through bit 0x1, with 0x4 marking a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapters;
import com.vellenor.R;
import com.vellenor.ui.title.TitleViewModel;
import app.mapper.TitleListItem;

public final class TitleBinding extends LayoutTextBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Tells mapBindings to put the view with id iv_next_day into slot 2.
        sViewsWithIds.put(R.id.iv_next_day, 2);
    }
    public long mDirtyFlags = -1L;


    public TitleBinding(DataBindingComponent bindingComponent, View root) {
        // There are three slots: 0 is the root layout, 1 is the text view and 2 is the image from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TitleBinding(DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout)bindings[0], (AppCompatTextView)bindings[1]);
        // The image view is only cast into a local and is not kept in a field.
        AppCompatImageView ivNextDay = (AppCompatImageView) bindings[2];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final boolean setVariable(int objectId, Object variable) {
        boolean returnVal = true;
        if (25 == objectId) {
            this.model = (TitleListItem.NoticeItem) variable;
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        }
        else if (56 == objectId) {
            TitleViewModel viewModel = (TitleViewModel) variable;
        }
        else {
            returnVal = false;
        }
        return returnVal;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        TitleListItem.NoticeItem data = model;
        // data.notice
        String dataNotice = null;

        dataJavaLangObjectNull = (data) != (null);
        // With no item, dataNotice stays null, and a null text is bound whenever mask 0x5 matches.
        if ((dirtyFlags & 0x5L) != 0 && dataJavaLangObjectNull) {
            dataNotice = data.notice;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapters.setText(this.textView, dataNotice);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x4, which the 0x5 mask still matches.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
