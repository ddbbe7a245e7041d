/*
 * Abstract binding base for an app bar: the AppBarLayout, a shadow view, the Toolbar and its title
 * text, with a ToolbarItem handler field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.toolbar.ToolbarItem;

public abstract class ToolbarBinding extends ViewDataBinding {

    public ToolbarItem handler;

    public final AppBarLayout appBar;
    public final View shadowView;
    public final Toolbar toolbar;
    public final AppCompatTextView titleText;

    public ToolbarBinding(Object obj, View view, AppBarLayout appBar, View shadowView, Toolbar toolbar, AppCompatTextView titleText) {
        super(obj, view, 0);
        this.appBar = appBar;
        this.shadowView = shadowView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    /**
     * Subclasses define how a ToolbarItem is taken in; the base only declares the method.
     */
    public abstract void setHandler(ToolbarItem toolbarItem);
}
