/*
 * Abstract binding for a header with a logo image and with title and subtitle texts. It passes 0
 * observable fields to the base class, and it leaves its MainViewModel and lottery fields for the
 * subclass to set and read.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.analytics.event.SubThemeItem;
import com.vellenor.ui.main.MainViewModel;
import com.vellenor.widget.VellenorImageView;

public abstract class MainHeaderBinding extends ViewDataBinding {

    public final VellenorImageView logoView;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    public MainHeaderBinding(View root, AppCompatTextView titleText, AppCompatTextView subtitleText, VellenorImageView logoView, Object binding) {
        super(binding, root, 0);
        this.logoView = logoView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public MainViewModel viewModel;
    /**
     * Holds a SubThemeItem.Title. It starts null, like viewModel.
     */
    public SubThemeItem.Title lottery;
}
