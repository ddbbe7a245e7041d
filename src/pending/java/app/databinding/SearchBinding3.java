/*
 * Base for a search keyword row binding. It keeps the title view that a subclass passes in, plus
 * fields for the keyword item and the search view model; the 0 passed to the parent means it
 * observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.search.SearchViewModel;

import search.SearchKeywordListItem;

public abstract class SearchBinding3 extends ViewDataBinding {

    public SearchKeywordListItem.KeywordItem mListener;
    public SearchViewModel mViewModel;
    // views
    public final AppCompatTextView titleView;

    public SearchBinding3(Object bindingComponent, View root, AppCompatTextView titleView
    ) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
    }
}
