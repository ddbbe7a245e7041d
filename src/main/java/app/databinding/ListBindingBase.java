/*
 * Abstract base that holds the list and title views and a main-theme item for subclasses to bind.
 * It passes zero to ViewDataBinding as the count of observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.event.HomeItem;

public abstract class ListBindingBase extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final AppCompatTextView titleView;

    public HomeItem.MainThemeItem item;

    public ListBindingBase(Object data, View root, RecyclerView recyclerView, AppCompatTextView titleView) {
        super(data, root, 0);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
