/*
 * Keeps typed references to a list item's Flow helper, three divider views and a count text, plus
 * slots for a FeedItem.SimpleFilter and a ZenreRexListRecentViewModel; it tracks no observed
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.tagtalklist.ZenreRexListRecentViewModel;

import app.feed.model.FeedItem;

public abstract class ZenreRexListItemBinding2 extends ViewDataBinding {
    public final TextView countView;
    public final View dividerBottom;
    public final View dividerMiddle;
    public final View dividerTop;
    public final Flow flow;
    public FeedItem.SimpleFilter mItem;
    public ZenreRexListRecentViewModel mViewModel;

    public ZenreRexListItemBinding2(Object bindingComponent, View root, Flow flow, View dividerTop, View dividerMiddle, View dividerBottom, TextView countView) {
        // Passing 0 means no local observable fields are allocated for this binding.
        super(bindingComponent, root, 0);
        this.flow = flow;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.countView = countView;
    }
}
