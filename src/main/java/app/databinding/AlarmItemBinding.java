/*
 * Binds one alarm settings row: a toggle item supplies the switch state, the texts and the
 * visibility of two views, while the view model only receives click events. setVariable stores the
 * item or the view model and sets a dirty bit. executeBindings later copies the item's values into
 * the views when the item bit or the full-invalidation bit is set. Two click listeners call back
 * into _internalCallbackOnClick, which turns a row click into a switch-toggle event and a title
 * click into a see-more event on the view model's action relay.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.alarm.AlarmEvent;
import app.alarm.AlarmItem;
import callback.ClickListener;
import com.vellenor.R;
import com.vellenor.ui.alarm.AlarmViewModel;
import ui.binding.ViewBindingAdapters;

public final class AlarmItemBinding extends AlarmBinding3 implements ClickListener.ClickHandler {

    public final ConstraintLayout rootView;
    public final ClickListener mCallback6;
    public final ClickListener mCallback7;

    public AlarmItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private AlarmItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (SwitchCompat) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.rootView = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find the views. Tagging the
        // root with R.id.dataBinding lets this binding be looked up from its view.
        this.rootView.setTag(null);
        this.alarmSwitch.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.descText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids 1 and 2 match the cases in _internalCallbackOnClick: id 1 is attached to the
        // row root and id 2 to the title text.
        mCallback6 = new ClickListener(this, 1);
        mCallback7 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidation bit; the item bit is 0x1 and the view-model bit 0x2.
            // The constructor's call replaces the field's initial -1, so the first pass attaches
            // the listeners and binds every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            this.settingHandler = (AlarmItem.ToggleItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        }
        else if (56 == variableId) {
            this.viewModel = (AlarmViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(56);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock, so a setVariable that arrives while views
            // are being bound sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        AlarmItem.ToggleItem settingHandler = this.settingHandler;
        boolean settingHandlerHasDescription = false;
        boolean settingHandlerHasLink = false;
        String settingHandlerTextLink = null;
        boolean settingHandlerIsDisabled = false;
        String settingHandlerTextDescription = null;
        String settingHandlerDescription = null;

        // Mask 0x5 covers the item bit and the full-invalidation bit. A view-model change alone
        // gives 0x2 & 0x5 = 0, so no view is touched, because the view model is read only on
        // click.
        if ((dirtyFlags & 0x5L) != 0) {
                if (settingHandler != null) {
                    // read settingHandler.textDescription
                    settingHandlerHasDescription = !kotlin.text.StringsKt.isBlank(settingHandler.getDescription());
                    // read settingHandler.textLink
                    settingHandlerTextLink = settingHandler.getLink();
                    // read settingHandler.description
                    settingHandlerDescription = settingHandler.getTitle();
                    // read settingHandler.isDisabled()
                    settingHandlerIsDisabled = settingHandler.isEnabled();
                    settingHandlerTextDescription = settingHandler.getDescription();
                }
                // With no item the link stays null, so isEmpty is true and the title is hidden;
                // the switch also stays unchecked and the description text hidden.
                settingHandlerHasLink = !TextUtils.isEmpty(settingHandlerTextLink);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootView.setOnClickListener(mCallback6);
            this.titleText.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The switch's checked state follows isEnabled(). The title text is shown only when a
            // link exists, timeText holds the description and is shown only when it is non-blank,
            // and descText holds the title.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.alarmSwitch, settingHandlerIsDisabled);
            ViewBindingAdapters.setVisible(this.titleText, settingHandlerHasLink);
            TextViewBindingAdapter.setText(this.timeText, settingHandlerTextDescription);
            ViewBindingAdapters.setVisible(this.timeText, settingHandlerHasDescription);
            TextViewBindingAdapter.setText(this.descText, settingHandlerDescription);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {

        switch(sourceId) {
            case 2: {
                AlarmItem.ToggleItem settingHandler = this.settingHandler;
                AlarmViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getRepository().getActionRelay().accept(new AlarmEvent.PrivacyOptionalMoreSeeClicked(settingHandler));
                }
                break;
            }
            case 1: {
                AlarmItem.ToggleItem settingHandler = this.settingHandler;
                AlarmViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Click id 1 sends the opposite of the item's current isEnabled() value, so an
                    // enabled item sends false.
                    viewModel.getRepository().getActionRelay().accept(new AlarmEvent.SwitchItemChecked(settingHandler, (!settingHandler.isEnabled())));
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
