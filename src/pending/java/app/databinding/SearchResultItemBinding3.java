/*
 * Binds one keyword search result row. executeBindings loads the result's thumbnail, sets the
 * highlighted name with badges as the title and sets the highlighted description as the subtitle.
 * A tap on the row sends an OpenDetail action with the result's id to the view model's actions.
 * Dirty bit 1 marks the item, 2 the view model and 4 a full rebind, and only a full rebind
 * attaches the row listener. Flags are swapped out under the object's lock, so a change made
 * during a rebind waits for the next pass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import com.vellenor.R;
import com.vellenor.data.local.entity.Badge;
import com.vellenor.data.remote.model.response.SearchResponse;
import com.vellenor.ui.search.SearchViewModel;
import com.vellenor.widget.VellenorImageView;
import listener.ClickListener;
import search.SearchAction;
import search.SearchListItem;
import ui.binding.ViewBindingAdapters;

import java.util.List;

public final class SearchResultItemBinding3 extends SearchResultItemBinding2 implements ClickListener.ClickHandler {

    public final ConstraintLayout itemLayout;

    public final ClickListener itemClickListener;

    public long dirtyFlags = -1L;

    public SearchResultItemBinding3(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the item layout, and 1 to 3 go to the superclass as an image view and
        // two text views, with root first and the binding component last.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private SearchResultItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root,
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2],
                (VellenorImageView) bindings[1],
                bindingComponent);
        this.avatarImage.setTag(null);
        this.itemLayout = (ConstraintLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // onClick ignores the source id, so every click on the row takes the same path.
        this.itemClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean v(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Id 25 is the keyword result item and 56 the view model; any other id returns false.
        if (25 == variableId) {
            this.item = (SearchListItem.SearchResultItem.KeywordSearchResultItem) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(25);
            requestRebind();
        }
        else if (56 == variableId) {
            this.viewModel = (SearchViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(56);
            requestRebind();
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public final void onClick(final int sourceId) {
        SearchListItem.SearchResultItem.KeywordSearchResultItem item = this.item;
        SearchViewModel viewModel = this.viewModel;
        // Builds OpenDetail from the id of the item's search response as bound at click time, and
        // sends it on the view model's actions.
        if (viewModel != null) {
            SearchAction.ResultAction.OpenDetail action =
                    new SearchAction.ResultAction.OpenDetail(item.searchResponse.getId());
            viewModel.actions.send(action);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        SearchListItem.SearchResultItem.KeywordSearchResultItem item;
        List<Badge> badges = null;
        CharSequence highlighted_description = null;
        String avatar_url;
        CharSequence title;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        item = this.item;
        // Mask 5 is bit 1 or bit 4. Example: an item whose searchResponse is null gives no badges
        // and no avatar url. The title is then textWithBadge(highlighted name, null), the image
        // loads with a null url, and the subtitle still gets the description.
        if ((5 & dirtyFlags) != 0) {
            SearchResponse searchResponse;
            CharSequence highlighted_name;
            if (item != null) {
                searchResponse = item.searchResponse;
                highlighted_name = item.getHighlightedName();
                highlighted_description = item.getHighlightedDescription();
            } else {
                highlighted_description = null;
                searchResponse = null;
                highlighted_name = null;
            }
            if (searchResponse != null) {
                badges = searchResponse.getBadges();
                avatar_url = searchResponse.getListThumbnailImageUrl();
            } else {
                avatar_url = null;
            }
            title = Badge.textWithBadge(highlighted_name, badges);
        } else {
            title = null;
            avatar_url = null;
        }
        if ((5 & dirtyFlags) != 0) {
            ViewBindingAdapters.loadImage(this.avatarImage, avatar_url, null, VellenorImageView.BorderType.RECTANGLE_RADIUS_4DP_LINE_INVERSE_A_10, null, 0f);
            TextBindingAdapters.setText(this.titleText, title);
            TextBindingAdapters.setText(this.subtitleText, highlighted_description);
        }
        // Attached only on a full rebind; onClick reads the item and view model live, so later
        // changes need no reattach.
        if ((4 & dirtyFlags) != 0) {
            this.itemLayout.setOnClickListener(this.itemClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 replaces pending bits but passes both masks, so the listener and all item values
            // are rebound.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
}
