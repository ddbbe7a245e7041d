/*
 * Abstract binding for a list screen. It holds a header flow with a tags header, sort and filter
 * buttons kept as nested bindings, empty and loading views, the list, a divider, a footer, and
 * title and count texts. A concrete subclass receives the callbacks, the post item and the
 * selected flag through the public slots and binds them into these views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.model.FeedItem;
import app.taglist.ZenreRexCallbacks;

public abstract class MainContentBinding extends ViewDataBinding {
    public ZenreRexCallbacks viewModel;
    public FeedItem.PostEntry item;
    /**
     * Boxed, so it stays null until a value is assigned.
     */
    public Boolean selected;
    public final Flow headerFlow;
    public final ImageActionsBinding tagsHeader;
    public final CommentItemBinding sortButton;
    public final CommentItemBinding filterButton;
    public final BaseTitleInfoBinding emptyView;
    public final View loadingView;
    public final RecyclerView recyclerView;
    public final View divider;
    public final View footerView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView countText;

    public MainContentBinding(Object component, View root, Flow headerFlow, ImageActionsBinding tagsHeader,
            CommentItemBinding sortButton, CommentItemBinding filterButton, BaseTitleInfoBinding emptyView, View loadingView,
            RecyclerView recyclerView, View divider, View footerView, AppCompatTextView titleText, AppCompatTextView countText) {
        // Four observable local fields are registered with the base class.
        super(component, root, 4);
        this.headerFlow = headerFlow;
        this.tagsHeader = tagsHeader;
        this.sortButton = sortButton;
        this.filterButton = filterButton;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.footerView = footerView;
        this.titleText = titleText;
        this.countText = countText;
    }

    /**
     * Abstract here, so the concrete subclass decides how the flag reaches the views.
     */
    public abstract void setSelected(Boolean selected);
}
