/*
 * Abstract binding holder for a video-autoplay setting row: one fixed text view plus viewModel and
 * item slots, with the binding component passed last and no observed local fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.setting.SettingItem;
import com.vellenor.ui.setting.SettingViewModel;

public abstract class SettingBinding6 extends ViewDataBinding {

    public SettingViewModel viewModel;

    public final AppCompatTextView textView;

    public SettingItem.VideoAutoplayItem item;

    public SettingBinding6(View view, AppCompatTextView textView, Object obj) {
        super(obj, view, 0);
        this.textView = textView;
    }
}
