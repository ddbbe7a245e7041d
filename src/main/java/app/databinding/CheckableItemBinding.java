/*
 * Binds a required sign-up term row from a term item and a listener, using a checkbox, a title
 * text view and two more text views. setVariable stores either variable, sets its dirty bit and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and pushes the
 * item's values into the views. Click listeners are attached only on a full invalidation, and each
 * one calls handleClick with its own id, which forwards the current item to the listener.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.ViewBindingAdapters;
import callback.ClickListener;
import com.vellenor.R;
import signup.terms.SignUpTermItem;
import app.signup4.SignUpTermListener;

public final class CheckableItemBinding extends CheckBoxTextBinding implements ClickListener.ClickHandler {

    /**
     * Dirty bits are 0x1 for an item change, 0x2 for a listener change and 0x4 for a full rebind,
     * and all reads and writes happen under the instance lock. The initial -1 is replaced by 0x4
     * when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final AppCompatTextView mboundView3;
    public final AppCompatTextView mboundView4;
    public final ClickListener mCallback2;
    public final ClickListener mCallback1;
    public final ClickListener mCallback3;

    public CheckableItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an array of five view slots, and the private constructor casts each
        // one by its index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private CheckableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatCheckBox)bindings[1], (AppCompatTextView)bindings[2]);
        // Tags on the bound views are cleared, and the root is then tagged with this binding under
        // R.id.dataBinding.
        this.checkBox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Each listener carries the id that handleClick switches on: 1 is wired to the checkbox, 2
        // to the title text view and 3 to mboundView4 in executeBindings.
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback3 = new ClickListener(this, 3);
        // Sets the full-rebind bit before any variable is set, so the first executeBindings
        // attaches the click listeners.
        invalidateAll();
    }
    @Override
    public final boolean setVariable(int objectId, Object variable) {
        boolean returnVal = true;
        if (25 == objectId) {
            this.model = (SignUpTermItem.RequiredTermItem) variable;
            // The bit is set under the lock because executeBindings reads and clears the flags
            // under the same lock.
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        }
        else if (56 == objectId) {
            this.dataSource = (SignUpTermListener) variable;
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(56);
            requestRebind();
        }
        else {
            returnVal = false;
        }
        return returnVal;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void handleClick(int sourceId) {
        switch (sourceId) {
            case 2: {
                // viewModel
                SignUpTermListener viewModel = dataSource;
                // data
                SignUpTermItem.RequiredTermItem data = model;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTermItemClick(data);
                }
                break;
            }
            case 1: {
                // viewModel
                SignUpTermListener viewModel = dataSource;
                // data
                SignUpTermItem.RequiredTermItem data = model;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTermItemClick(data);
                }
                break;
            }
            case 3: {
                // viewModel
                SignUpTermListener viewModel = dataSource;
                // data
                SignUpTermItem.RequiredTermItem data = model;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTermDetailClick(data);
                }
                break;
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // data != null
        boolean dataJavaLangObjectNull = false;
        int dataTitleRes = 0;
        boolean dataAgreed = false;
        // !TextUtils.isEmpty(data.url)
        boolean androidTextTextUtilsIsEmptyMboundView4 = false;
        // data
        SignUpTermItem.RequiredTermItem data = model;
        boolean dataChecked = false;
        // data.agreed
        boolean dataAgreed1 = false;
        // data.url
        String dataUrl = null;
        // data.titleRes
        int dataTitleRes1 = 0;
        // data.checked
        boolean dataChecked1 = false;

        // With a null item every value keeps its default: the checkbox is unchecked, the title
        // resource is 0, mboundView3 is hidden, and mboundView4 is hidden because the url stays
        // null.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {
            dataAgreed1 = data.getSelected();
            dataTitleRes1 = data.getTitleRes();
            dataChecked1 = data.getChecked();
            dataUrl = data.getUrl();
        }
        if (dataJavaLangObjectNull) {
            dataAgreed = dataAgreed1;
            dataTitleRes = dataTitleRes1;
            dataChecked = dataChecked1;
        }

        // For example, a url of "" or null gives false, so mboundView4 is hidden, while any
        // non-empty url makes it visible.
        androidTextTextUtilsIsEmptyMboundView4 = !TextUtils.isEmpty(dataUrl);


        // Mask 0x4 is set only by invalidateAll, so the listeners and the underline are applied
        // once per full rebind, not on every item change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.checkBox.setOnClickListener(this.mCallback1);
            this.mboundView4.setOnClickListener(this.mCallback3);
            ViewBindingAdapters.setUnderline(this.mboundView4);
            this.textView.setOnClickListener(this.mCallback2);
        }
        // Mask 0x5 runs the view updates when the item changed (0x1) or on a full rebind (0x4). A
        // change of the listener alone (0x2) updates no view, because the listener is read only at
        // click time.
        if ((dirtyFlags & 0x5L) != 0) {
            this.checkBox.setChecked(dataAgreed);
            ViewBindingAdapters.setVisible(this.mboundView3, dataChecked);
            ViewBindingAdapters.setVisible(this.mboundView4, androidTextTextUtilsIsEmptyMboundView4);
            ViewBindingAdapters.setTextRes(this.textView, dataTitleRes);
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
        // This replaces the flags rather than ORing them, so pending 0x1 or 0x2 bits are dropped.
        // The 0x5 mask still matches 0x4, so every view update runs anyway.
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
