/*
 * Abstract binding base for a layout with one title view; it holds a header item named presenter
 * and a search view model as bindable variables for a subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.zenrerex.search.SearchListItem;
import com.vellenor.ui.galmerio.ZenreRexIntegratedSearchViewModel;

public abstract class GalmeRioBinding9 extends ViewDataBinding {

    public final AppCompatTextView titleView;

    public SearchListItem.HeaderItem presenter;

    public ZenreRexIntegratedSearchViewModel viewModel;

    public GalmeRioBinding9(Object obj, View view, AppCompatTextView appCompatTextView) {
        // The 0 tells the base binding there are no observable fields to track.
        super(obj, view, 0);
        this.titleView = appCompatTextView;
    }
}
