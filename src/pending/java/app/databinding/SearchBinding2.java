/*
 * Abstract binding holding only a SearchViewModel field, with no views of its own and no observed
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.search.SearchViewModel;

public abstract class SearchBinding2 extends ViewDataBinding {
    
    public SearchViewModel viewModel;
    
    public SearchBinding2(View view, Object obj) {
        super(obj, view, 0);
    }
}
