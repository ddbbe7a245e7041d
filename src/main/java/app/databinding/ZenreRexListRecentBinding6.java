/*
 * Abstract binding base holding a single button and a ZenreRexListRecentViewModel variable. The 0
 * passed to super reserves no slots for observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.tagtalklist.ZenreRexListRecentViewModel;

public abstract class ZenreRexListRecentBinding6 extends ViewDataBinding {
    // views
    public final AppCompatButton button;
    // variables
    public ZenreRexListRecentViewModel viewModel;

    public ZenreRexListRecentBinding6(Object _bindingComponent, View _root,
        final AppCompatButton button
    ) {
        super(_bindingComponent, _root, 0);
        this.button = button;
    }
}
