/*
 * Holds a tab layout, a divider view and three recycler views (rvSearchAll, rvSearchTag,
 * rvSearchUser) for a subclass to bind. The constructor declares no observable fields and only
 * stores the views in argument order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public abstract class TabListBinding extends ViewDataBinding {
    public final View dividerView;
    public final RecyclerView rvSearchAll;
    public final RecyclerView rvSearchTag;
    public final RecyclerView rvSearchUser;
    public final TabLayout tabLayout;

    public TabListBinding(Object obj, View view, View view2, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, TabLayout tabLayout) {
        super(obj, view, 0);
        this.dividerView = view2;
        this.rvSearchAll = recyclerView;
        this.rvSearchTag = recyclerView2;
        this.rvSearchUser = recyclerView3;
        this.tabLayout = tabLayout;
    }
}
