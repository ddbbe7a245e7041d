/*
 * Base for bindings over a layout with an empty-state view and a ViewPager2, both kept as final
 * fields; it registers no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class BasePagerBinding extends ViewDataBinding {
    public final View emptyView;
    public final ViewPager2 pager;

    public BasePagerBinding(Object obj, View view, View view2, ViewPager2 viewPager2) {
        super(obj, view, 0);
        this.emptyView = view2;
        this.pager = viewPager2;
    }
}
