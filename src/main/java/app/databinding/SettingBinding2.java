/*
 * Abstract binding base for a sign-in setting row: icon, title and subtitle views, plus slots for
 * a SettingItem.SignInItem listener and a SettingViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.setting.SettingViewModel;

import app.setting.SettingItem;

public abstract class SettingBinding2 extends ViewDataBinding {

    public SettingItem.SignInItem listener;

    public SettingViewModel viewModel;

    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;

    public SettingBinding2(View root, AppCompatImageView iconView, AppCompatTextView titleView, AppCompatTextView subtitleView, Object obj) {
        // This constructor takes the root first and the binding component last, the reverse of the
        // order super takes them in.
        super(obj, root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
