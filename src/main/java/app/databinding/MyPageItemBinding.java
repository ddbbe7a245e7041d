/*
 * Binds a my-page list row from a text item and a view model. The item's level is bound as an
 * image resource on iconView and its text is set on dividerView, while a click on titleText sends
 * an item-clicked event to the view model's navigator. setVariable stores a variable and sets its
 * dirty bit, and executeBindings consumes the bits and updates only what they call for.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.TextBindingAdapters;
import ui.binding.ViewBindingAdapters;
import callback.ClickListener;
import com.vellenor.R;
import com.vellenor.ui.mypage.MyPageViewModel;
import mypage.MyPageEvent;
import mypage.TextItem;

public final class MyPageItemBinding extends CommonBinding implements ClickListener.ClickHandler {

    /**
     * Dirty bits are 0x1 for the text item, 0x2 for the view model and 0x4 for a full rebind, all
     * guarded by the instance lock.
     */
    public long mDirtyFlags = -1L;
    public final ClickListener clickListener;

    public MyPageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {

        // mapBindings fills four slots. Slot 0 is the root layout and slot 1 the icon image, while
        // the two text views reach the base in the order slot 3, then slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private MyPageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (AppCompatImageView)bindings[1], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[2], bindingComponent);
        this.titleText.setTag(null);
        ((AppCompatImageView) this.iconView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((AppCompatTextView) this.dividerView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // A single listener with id 1 is used, and handleClick ignores the id, so every click
        // yields the same event.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public final boolean setVariable(int objectId, Object variable) {
        boolean returnVal = true;
        if (25 == objectId) {
            this.secondData = (TextItem) variable;
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            k(25);
            x();
        }
        else if (56 == objectId) {
            this.firstData = (MyPageViewModel) variable;
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            k(56);
            x();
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
    public final void handleClick(int sourceId) {
        // viewModel
        MyPageViewModel viewModel = (MyPageViewModel) firstData;
        // data
        TextItem data = (TextItem) secondData;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            MyPageEvent.ItemClicked event = new MyPageEvent.ItemClicked(data);
            viewModel.navigator.send(event);
        }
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
        TextItem data = (TextItem) secondData;
        // data.level
        int dataLevel = 0;
        // data.text
        String dataText = null;

        dataJavaLangObjectNull = (data) != (null);
        // The item is read only when bit 0x1 or 0x4 is set and the item is non-null. Otherwise the
        // defaults, level 0 and null text, are bound.
        if ((dirtyFlags & 0x5L) != 0 && dataJavaLangObjectNull) {
            dataLevel = data.getLevel();
            dataText = data.getText();
        }

        // The listener is attached only on a full rebind, and only invalidateAll sets bit 0x4.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleText.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters.setImageRes((AppCompatImageView) this.iconView, dataLevel);
            TextBindingAdapters.setText((AppCompatTextView) this.dividerView, dataText);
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
        // Overwrites any pending bits with 0x4, which still matches every mask in executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        x();
    }
}
