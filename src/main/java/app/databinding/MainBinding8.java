/*
 * Base for a lottery-theme row binding on the main screen. It keeps the image and title views that
 * a subclass passes in, plus fields for the theme item and the main view model; the 0 passed to
 * the parent means it observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.main.MainViewModel;
import com.vellenor.widget.VellenorImageView;

import app.analytics.event.HomeItem;

public abstract class MainBinding8 extends ViewDataBinding {

    public HomeItem.LotteryThemeItem mListener;
    public MainViewModel mViewModel;
    // views
    public final VellenorImageView imageView;
    public final AppCompatTextView titleView;

    public MainBinding8(Object bindingComponent, View root, VellenorImageView imageView, AppCompatTextView titleView
    ) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.titleView = titleView;
    }
}
