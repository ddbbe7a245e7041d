/*
 * Abstract binding base for a layout with title, empty-state, count and action text views around a
 * RecyclerView, with a sub-theme title item as its bindable variable.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.event.HomeItem;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {

    public final AppCompatTextView actionView;

    public final AppCompatTextView countView;

    public final AppCompatTextView emptyView;

    public final RecyclerView recyclerView;

    public final AppCompatTextView titleView;

    public HomeItem.SubThemeTitleItem viewModel;

    public RecyclerLayoutBinding(Object obj, View view, AppCompatTextView appCompatTextView, RecyclerView recyclerView2, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        // Views arrive in the order title, recycler, empty, count and action, unlike the field
        // order, so a subclass must pass them this way; 0 means no observable fields.
        super(obj, view, 0);
        this.titleView = appCompatTextView;
        this.recyclerView = recyclerView2;
        this.emptyView = appCompatTextView2;
        this.countView = appCompatTextView3;
        this.actionView = appCompatTextView4;
    }
}
