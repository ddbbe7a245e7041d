/*
 * Base for a settings row that shows version text. It keeps the title view that a subclass passes
 * in, plus fields for the version item and the settings view model; the parent observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.setting.SettingViewModel;

import app.setting.SettingItem;

public abstract class SettingTitleBinding extends ViewDataBinding {

    public SettingItem.VersionItem handler;
    public SettingViewModel viewModel;
    // views
    public final AppCompatTextView titleView;

    public SettingTitleBinding(Object bindingComponent, View root, AppCompatTextView titleView
    ) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
    }
}
