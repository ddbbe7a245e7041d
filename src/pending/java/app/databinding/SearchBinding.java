/*
 * Abstract binding holder with no views of its own. It carries a search tag entry and the search
 * view model as variables for a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.search.SearchViewModel;

import search.SearchTagListItem;

public abstract class SearchBinding extends ViewDataBinding {

    public SearchTagListItem.SearchTagEntry state;
    public SearchViewModel viewModel;

    public SearchBinding(View root, Object bindingComponent) {
        // The root is the first constructor argument here but the second argument to the base
        // constructor.
        super(bindingComponent, root, 0);
    }
}
