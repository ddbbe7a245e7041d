/*
 * Holds the search icon of a search history row along with slots for the history item and search
 * view model; it registers no observed fields and binds nothing itself.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.search.SearchViewModel;

import search.SearchListItem;

public abstract class SearchBarBinding extends ViewDataBinding {
    public SearchListItem.SearchHistoryListItem mSearchItem;
    public SearchViewModel mViewModel;
    public final AppCompatImageView searchIcon;

    public SearchBarBinding(Object bindingComponent, View root, AppCompatImageView searchIcon) {
        super(bindingComponent, root, 0);
        this.searchIcon = searchIcon;
    }
}
