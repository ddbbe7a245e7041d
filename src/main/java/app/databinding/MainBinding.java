/*
 * Abstract data-binding base for a row with top and bottom divider views and title and count text
 * views, plus a notice tab item and main view model for a subclass to bind. No observable fields
 * are declared.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.main.MainViewModel;
import app.analytics.event.HomeItem;

public abstract class MainBinding extends ViewDataBinding {
    public final AppCompatTextView countText;

    public final View bottomDivider;

    public HomeItem.NoticeItem tabItem;

    public final AppCompatTextView titleText;

    public final View topDivider;

    public MainViewModel viewModel;

    /**
     * The plain views map by position: the first becomes the top divider, the second the bottom
     * one; likewise title text then count text.
     */
    public MainBinding(Object obj, View view, View view2, View view3, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, 0);
        this.topDivider = view2;
        this.bottomDivider = view3;
        this.titleText = appCompatTextView;
        this.countText = appCompatTextView2;
    }
}
