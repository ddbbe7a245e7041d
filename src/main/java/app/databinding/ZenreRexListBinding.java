/*
 * Abstract binding base that holds a single AppCompatButton and a ZenreRexListRecentViewModel for
 * a subclass to bind, with no observable slots.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.tagtalklist.ZenreRexListRecentViewModel;

public abstract class ZenreRexListBinding
extends ViewDataBinding {
    public final AppCompatButton button;
    public ZenreRexListRecentViewModel viewModel;

    public ZenreRexListBinding(Object component, View view, AppCompatButton button) {
        super(component, view, 0);
        this.button = button;
    }
}
