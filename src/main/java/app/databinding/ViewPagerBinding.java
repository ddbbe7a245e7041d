/*
 * Declares a binding that holds a content view and a ViewPager2, both fixed at construction, and
 * passes zero observed local fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ViewPagerBinding extends ViewDataBinding {

  public final View contentView;

  public final ViewPager2 pager;

  public ViewPagerBinding(Object _bindingComponent, View _root, View contentView, ViewPager2 pager) {
    super(_bindingComponent, _root, 0);
    this.contentView = contentView;
    this.pager = pager;
  }
}
