package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.setting.SettingViewModel;

import app.setting.SettingItem;

/**
 * Abstract holder for one title view. A concrete binding fills mHandler and mViewModel.
 */
public abstract class SettingTitleBinding extends ViewDataBinding {

    public SettingItem.VersionItem mHandler;
    public SettingViewModel mViewModel;
    // views
    public final AppCompatTextView titleView;

    public SettingTitleBinding(Object bindingComponent, View root, AppCompatTextView titleView
    ) {
        super(0, root, bindingComponent);
        this.titleView = titleView;
    }
}
