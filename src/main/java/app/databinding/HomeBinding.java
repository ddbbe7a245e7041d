/*
 * Abstract data-binding base holding a bottom navigation view and a label view, plus a home view
 * model variable for a subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vellenor.ui.home.HomeViewModel;

public abstract class HomeBinding extends ViewDataBinding {
    public final BottomNavigationView bottomNavigation;

    public final AppCompatTextView labelView;

    public HomeViewModel viewModel;

    public HomeBinding(Object obj, View view, BottomNavigationView bottomNavigationView, AppCompatTextView appCompatTextView) {
        // The third argument, 1, is the number of observable fields the subclass tracks.
        super(obj, view, 1);
        this.bottomNavigation = bottomNavigationView;
        this.labelView = appCompatTextView;
    }
}
