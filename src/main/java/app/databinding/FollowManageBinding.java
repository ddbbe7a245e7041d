/*
 * Abstract binding for a screen made of an included toolbar binding, a tab strip and a ViewPager2
 * pager; the subclass fills the viewModel field, which starts null.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.vellenor.ui.followmanage.FollowManageViewModel;

public abstract class FollowManageBinding extends ViewDataBinding {

    public final TabLayout tabLayout;

    public final ViewPager2 pager;
    public final ToolbarBinding toolbar;

    public FollowManageBinding(Object binding, View root, ToolbarBinding toolbar, ViewPager2 pager, TabLayout tabLayout) {
        // The 2 is the number of observable local fields that the base ViewDataBinding tracks for
        // the subclass.
        super(binding, root, 2);
        this.toolbar = toolbar;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    public FollowManageViewModel viewModel;
}
