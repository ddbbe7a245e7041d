package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

import app.feed.model.FeedItem;
import com.vellenor.ui.tagtalklist.ZenreRexListRecentViewModel;

/**
 * Base of the talk list's simple filter row (ZenreRexFilterBinding2): the filter's flow and text,
 * the three divider lines, and the bound item and view model.
 */
public abstract class ZenreRexFilterBindingBase extends ViewDataBinding {
    public final Flow mFlow;
    public final View line;
    public final View lineBottom;
    public final View lineThick;
    public final TextView tvFilter;
    public FeedItem.SimpleFilter mItem;
    public ZenreRexListRecentViewModel mViewModel;

    public ZenreRexFilterBindingBase(Object bindingComponent, View root, Flow flow, View line, View lineBottom, View lineThick, TextView tvFilter) {
        super(bindingComponent, root, 0);
        this.mFlow = flow;
        this.line = line;
        this.lineBottom = lineBottom;
        this.lineThick = lineThick;
        this.tvFilter = tvFilter;
    }
}
