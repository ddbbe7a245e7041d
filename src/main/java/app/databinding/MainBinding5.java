/*
 * Abstract ViewDataBinding base with no views of its own, holding only a settable MainViewModel
 * field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.main.MainViewModel;

public abstract class MainBinding5 extends ViewDataBinding {

    public MainViewModel viewModel;

    public MainBinding5(Object component, View root) {
        super(component, root, 0);
    }
}
