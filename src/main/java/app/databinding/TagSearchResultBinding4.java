/*
 * Abstract data-binding holder for a tabbed screen: an included toolbar, a ViewPager2 and a
 * TabLayout as final fields, plus a view-model field for a subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.vellenor.ui.tag.TagSearchResultViewModel;

public abstract class TagSearchResultBinding4 extends ViewDataBinding {

  public final ToolbarBinding toolbar;

  public final ViewPager2 pager;

  public final TabLayout tabLayout;

  public TagSearchResultViewModel mViewModel;

  public TagSearchResultBinding4(Object _bindingComponent, View _root,
      ToolbarBinding toolbar, ViewPager2 pager, TabLayout tabLayout) {
    // Reserves two local observable slots for the subclass.
    super(_bindingComponent, _root, 2);
    this.toolbar = toolbar;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }
}
