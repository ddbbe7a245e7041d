/*
 * Abstract binding for a toggle setting row that holds its switch and its title and subtitle text
 * views, plus the toggle item and SettingViewModel fields; the 0 passed to the base means no
 * observable fields are watched.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.setting.SettingItem;
import com.vellenor.ui.setting.SettingViewModel;

public abstract class SettingBinding3 extends ViewDataBinding {
    public final SwitchCompat switchButton;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public SettingItem.ToggleItem settingItem;
    public SettingViewModel viewModel;
    
    /**
     * The second text argument becomes the subtitle.
     */
    public SettingBinding3(Object obj, View view, SwitchCompat switchCompat, AppCompatTextView titleView, AppCompatTextView appCompatTextView2) {
        super(obj, view, 0);
        this.switchButton = switchCompat;
        this.titleText = titleView;
        this.subtitleText = appCompatTextView2;
    }
}
