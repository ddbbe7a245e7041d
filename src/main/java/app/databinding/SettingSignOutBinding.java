/*
 * Binds a sign-out setting row. setVariable stores the item or the view model, marks a dirty bit
 * and schedules a rebind. executeBindings later builds the label text from string resources, with
 * one word given bold and underline spans, and installs a click callback. Clicks come back through
 * onClick, which hands the stored item to the view model's onItemSelected. Every read or write of
 * mDirtyFlags is synchronized on the binding, so setter updates and the read-and-clear in
 * executeBindings cannot interleave.
 */
package app.databinding;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellenor.R;
import com.vellenor.ui.setting.SettingViewModel;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import java.util.Arrays;
import app.extensions.TextHighlighterKt;
import app.resources.ScreenUtils;
import app.setting.BoldSpanFactory;
import app.setting.SettingItem;
import app.setting.UnderlineSpanFactory;
import kotlin.jvm.functions.Function0;

public final class SettingSignOutBinding extends SettingItemBinding3 implements ClickListener.ClickHandler {

    // dirty flags: 0x1L settingItem, 0x2L viewModel, 0x4L rebind everything
    public long mDirtyFlags = -1L;
    /**
     * Created once in the constructor with source id 1, with this binding as its handler, and set
     * on the label as its click listener.
     */
    public final ClickListener clickCallback;

    public SettingSignOutBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 2 views: the root layout at index 0 and the label at index 1. No
        // include layouts or id-only views are passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private SettingSignOutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatTextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.clickableItemLabel.setTag(null);
        // Tagging the root with this binding lets the binding be looked up again from its view.
        root.setTag(R.id.dataBinding, this);
        this.clickCallback = new ClickListener(this, 1);
        // Sets the rebind-everything bit, so the first pass installs the click listener and the
        // text before any variable has been set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: pending bits are replaced by 0x4, and every mask
                // checked in executeBindings includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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

    // variable ids: 25 = settingItem, 56 = viewModel
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Any id other than 25 or 56 returns false without touching state, so the caller can tell
        // the variable does not belong to this layout.
        if (25 == variableId) {
            this.mSettingItem = (SettingItem.SignOutItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        }
        else {
            if (56 != variableId) {
                return false;
            }
            this.mViewModel = (SettingViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(56);
            requestRebind();
        }
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing in one locked step means a variable set during this pass raises
            // a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingItem.SignOutItem settingItem = mSettingItem;
        SpannableString signOutText = null;

        // Mask 0x5 matches an item change or a full rebind; a view-model-only change (0x2) skips
        // the text. With a null item the text stays null, and null is what the label receives.
        if ((dirtyFlags & 0x5L) != 0 && settingItem != null) {
                Context context = ScreenUtils.context;
                String signOutMessage = context.getString(R.string.setting_sign_out_text);
                // bold and underline spans for the highlighted word
                List spanFactories = Arrays.asList(new Function0[]{BoldSpanFactory.INSTANCE, UnderlineSpanFactory.INSTANCE});
                Context hereContext = ScreenUtils.context;
                String here = hereContext.getString(R.string.here);
                signOutText = TextHighlighterKt.highlightWithSpans(signOutMessage, spanFactories, here);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener does not depend on either variable, so it is installed only on a full
            // rebind.
            this.clickableItemLabel.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.clickableItemLabel, signOutText);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        SettingItem.SignOutItem settingItem = mSettingItem;
        SettingViewModel viewModel = mViewModel;
        // Without a view model the click does nothing; a null item is still passed on when the
        // view model is present.
        if (viewModel != null) {
            viewModel.onItemSelected(settingItem);
        }
    }
}
