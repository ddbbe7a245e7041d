/*
 * Abstract binding holder for a video-theme section of the main screen: it fixes a nested video
 * binding and the title and subtitle text views at construction, and leaves viewModel and
 * includedBinding for callers to assign.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.analytics.event.HomeItem;
import com.vellenor.ui.main.MainViewModel;

public abstract class MainBinding9 extends ViewDataBinding {

    public final VideoBinding headerBinding;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    public MainViewModel viewModel;

    public HomeItem.VideoThemeItem includedBinding;

    public MainBinding9(Object obj, View view, VideoBinding headerBinding,
                           AppCompatTextView titleText, AppCompatTextView subtitleText) {
        // The 1 reserves one observed local field slot in ViewDataBinding.
        super(obj, view, 1);
        this.headerBinding = headerBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
