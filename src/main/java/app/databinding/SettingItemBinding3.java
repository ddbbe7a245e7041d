/*
 * Holds the clickable label of a sign-out settings row plus slots for the sign-out item and
 * setting view model; it observes no local fields and binds nothing itself.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.setting.SettingViewModel;

import app.setting.SettingItem;

public abstract class SettingItemBinding3 extends ViewDataBinding {
    public final AppCompatTextView clickableItemLabel;
    public SettingItem.SignOutItem mSettingItem;
    public SettingViewModel mViewModel;

    public SettingItemBinding3(Object bindingComponent, View root, AppCompatTextView clickableItemLabel) {
        super(bindingComponent, root, 0);
        this.clickableItemLabel = clickableItemLabel;
    }
}
