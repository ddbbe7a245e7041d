/*
 * Abstract binding base for a setting link row. It holds one title text view, a LinkItem handler
 * and a SettingViewModel, and it observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.setting.SettingItem;
import com.vellenor.ui.setting.SettingViewModel;

public abstract class SettingItemBinding4 extends ViewDataBinding {

    public SettingItem.LinkItem handler;

    public SettingViewModel viewModel;

    public final AppCompatTextView titleText;

    public SettingItemBinding4(Object _bindingComponent, View _root, AppCompatTextView titleText) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
    }
}
