/*
 * Gives typed access to a tabbed screen's view pager, tab layout and toolbar; with no variables
 * and no observed fields, it only stores the three views passed in.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;

    public TabPagerBinding(Object bindingComponent, View root, ViewPager2 viewPager, TabLayout tabLayout, Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }
}
