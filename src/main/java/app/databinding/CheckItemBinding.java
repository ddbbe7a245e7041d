/*
 * Binds a select-all sign-up term to a row holding a check box and a label. setVariable stores the
 * item (id 25) or the listener (id 56), marks a dirty bit and requests a rebind; executeBindings
 * later consumes those bits to attach click handlers and set the checked state. Both views send
 * clicks through ClickListener objects back to onClick, which hands the item to the listener.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.signup4.SignUpTermListener;
import callback.ClickListener;
import com.vellenor.R;
import signup.terms.SignUpTermItem;

public final class CheckItemBinding extends CheckBoxBinding implements ClickListener.ClickHandler {
    public final ClickListener checkClickListener;

    public final ClickListener labelClickListener;

    public final AppCompatTextView labelView;

    /**
     * Dirty bits: 1 item changed, 2 listener changed, 4 full rebind. They are read and reset under
     * the instance lock so a bit set between the read and the reset is not lost.
     */
    public long dirtyFlags;

    public CheckItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings is asked for 3 slots: index 0 the root layout, 1 the check box, 2 the label,
        // as the casts below expect.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    private CheckItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (AppCompatCheckBox) mapBindings[1]);
        // All bits set here; invalidateAll at the end of the constructor replaces this with 4.
        this.dirtyFlags = -1;
        this.checkBox.setTag((Object) null);
        ((ConstraintLayout) mapBindings[0]).setTag((Object) null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) mapBindings[2];
        this.labelView = appCompatTextView;
        appCompatTextView.setTag((Object) null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view.
        view.setTag(R.id.dataBinding, this);
        // The numbers are the ids onClick receives: 2 for the label, 1 for the check box.
        this.labelClickListener = new ClickListener(this, 2);
        this.checkClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Id 25 is the item variable; any id other than 25 or 56 returns false so the caller knows
        // this layout does not use it.
        if (25 == i) {
            this.item = (SignUpTermItem.SelectAllTerm) obj;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(25);
            super.requestRebind();
        } else if (56 != i) {
            return false;
        } else {
            this.listener = (SignUpTermListener) obj;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(56);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        // Take and clear the dirty bits in one locked step; bits set after this point cause
        // another pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SignUpTermItem signUpTermItem = this.item;
        // Mask 5 means item changed or full rebind. Example: after construction, setVariable(25,
        // item) leaves 4|1 = 5, so both listeners and the checked state are applied; a later item
        // change alone gives 1, so only setChecked runs. The listener bit 2 is in no mask because
        // the listener is read at click time.
        long j2 = j & 5;
        boolean z = false;
        if (j2 != 0 && signUpTermItem != null) {
            // A null item leaves the check box unchecked.
            z = signUpTermItem.getSelected();
        }
        // Click listeners are attached only on a full rebind because the listener objects never
        // change.
        if ((j & 4) != 0) {
            this.checkBox.setOnClickListener(this.checkClickListener);
            this.labelView.setOnClickListener(this.labelClickListener);
        }
        if (j2 != 0) {
            this.checkBox.setChecked(z);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces, rather than ORs, the bits with the full-rebind bit.
            this.dirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void onClick(int i) {
        // Both ids behave the same, so tapping the check box or the label reports the item;
        // nothing happens while no listener is set, and the item handed over may be null.
        if (i == 1) {
            SignUpTermItem.SelectAllTerm selectAllTerm = this.item;
            SignUpTermListener signUpTermListener = this.listener;
            if ((signUpTermListener != null ? 1 : 0) != 0) {
                signUpTermListener.onTermItemClick(selectAllTerm);
            }
        } else if (i == 2) {
            SignUpTermItem.SelectAllTerm selectAllTerm2 = this.item;
            SignUpTermListener signUpTermListener2 = this.listener;
            if ((signUpTermListener2 != null ? 1 : 0) != 0) {
                signUpTermListener2.onTermItemClick(selectAllTerm2);
            }
        }
    }
}
