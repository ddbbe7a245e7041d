/*
 * Abstract binding that holds the search screen's edit field, its search, clear and back icons, a
 * divider and a result list, plus a SearchViewModel field. The 2 passed to the base sets two
 * observable-field slots for a concrete subclass to use.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenor.ui.search.SearchViewModel;

public abstract class SearchFieldBinding extends ViewDataBinding {
    
    public final View divider;
    public final AppCompatImageView backIcon;
    public final AppCompatImageView clearIcon;
    public final AppCompatEditText searchEdit;
    public final AppCompatImageView searchIcon;
    public final RecyclerView resultList;
    public SearchViewModel viewModel;
    
    
    /**
     * Arguments arrive in this order: edit field, search, clear and back icons, divider, then
     * list. This differs from the order the fields are declared in.
     */
    public SearchFieldBinding(Object obj, View view, AppCompatEditText appCompatEditText, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, View view2, RecyclerView recyclerView) {
        super(obj, view, 2);
        this.searchEdit = appCompatEditText;
        this.searchIcon = appCompatImageView;
        this.clearIcon = appCompatImageView2;
        this.backIcon = appCompatImageView3;
        this.divider = view2;
        this.resultList = recyclerView;
    }
}
