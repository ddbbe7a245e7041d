/*
 * Abstract binding base holding a nested ActionSheetBinding, a FooterItem handler and a
 * ScreenEventCallbacks view model. It reserves one observable field slot.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.analytics.event.HomeItem;
import app.base.ScreenEventCallbacks;

public abstract class ToolbarBinding2 extends ViewDataBinding {

    public final ActionSheetBinding toolbarBinding;

    public HomeItem.FooterItem handler;

    public ScreenEventCallbacks viewModel;

    public ToolbarBinding2(Object _bindingComponent, View _root, ActionSheetBinding actionSheetBinding) {
        super(_bindingComponent, _root, 1);
        this.toolbarBinding = actionSheetBinding;
    }
}
