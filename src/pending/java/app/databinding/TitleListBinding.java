/*
 * Abstract base for a title list screen. It holds an included toolbar binding, a motion layout, a
 * view pager with its tab layout and four plain views (background, overlay, divider, indicator),
 * plus a view model field for a subclass. The constructor only stores the references it receives
 * after the superclass call.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.vellenor.ui.titlelist.TitleListViewModel;

public abstract class TitleListBinding extends ViewDataBinding {

  /**
   * The included toolbar has its own binding object, so its views are reached through this field.
   */
  public final ToolbarBinding includeBinding;

  public final View backgroundView;

  public final MotionLayout motionLayout;

  public final View overlayView;

  public final View dividerView;

  public final ViewPager2 pager;

  public final View indicatorView;

  public final TabLayout tabLayout;

  /**
   * Starts null, and is public and non-final so a subclass can assign it when the variable is set.
   */
  public TitleListViewModel mViewModel;

  public TitleListBinding(Object _bindingComponent, View _root,
                             ToolbarBinding includeBinding, View backgroundView,
                             MotionLayout motionLayout, View overlayView, View dividerView,
                             ViewPager2 pager, View indicatorView, TabLayout tabLayout) {
    super(2, _root, _bindingComponent);
    this.includeBinding = includeBinding;
    this.backgroundView = backgroundView;
    this.motionLayout = motionLayout;
    this.overlayView = overlayView;
    this.dividerView = dividerView;
    this.pager = pager;
    this.indicatorView = indicatorView;
    this.tabLayout = tabLayout;
  }

}
