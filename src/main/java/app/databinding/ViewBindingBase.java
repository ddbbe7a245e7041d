/*
 * Abstract base that holds a horizontal image item for subclasses to bind, with zero observed
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.episode.DetailSectionItem;

public abstract class ViewBindingBase extends ViewDataBinding {

    public DetailSectionItem.ImageItem.Horizontal model;

    public ViewBindingBase(View root, Object component) {
        super(component, root, 0);
    }
}
