/*
 * Abstract binding base for a list header and footer: spacer, empty and flow views, three text
 * views, and slots for a FeedItem.Filter listener and a view model. onClick passes every source id
 * unchanged to handleClick, which each subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.tagtalklist.ZenreRexListRecentViewModel;

import app.feed.model.FeedItem;

public abstract class ZenreRexListRecentBinding5 extends BridgedBinding {

    public FeedItem.Filter listener;
    public ZenreRexListRecentViewModel viewModel;

    public final View headerView;
    public final androidx.constraintlayout.helper.widget.Flow flow;
    public final View spacerView;
    public final View footerView;
    public final View emptyView;
    public final TextView titleText;
    public final TextView countText;
    public final TextView dateText;

    public ZenreRexListRecentBinding5(Object obj, View view, View headerView, androidx.constraintlayout.helper.widget.Flow flow, View spacerView, View footerView, View emptyView, TextView titleText, TextView countText, TextView dateText) {
        super(obj, view, 0);
        this.headerView = headerView;
        this.flow = flow;
        this.spacerView = spacerView;
        this.footerView = footerView;
        this.emptyView = emptyView;
        this.titleText = titleText;
        this.countText = countText;
        this.dateText = dateText;
    }

    /** The click of the source id, as the subclass names it. */
    public abstract void handleClick(int sourceId);

    /**
     * Any source id, including one a subclass does not expect, reaches handleClick unchanged.
     */
    public void onClick(int sourceId) {
        handleClick(sourceId);
    }
}
