/*
 * Declares a binding for a layout with a result list and an empty-message text view, and exposes
 * the view model for subclasses to bind. Both views are fixed in the constructor. Subclasses
 * supply setViewModel and the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenor.ui.galmerio.GalmeRioViewModel;

public abstract class GalmeRioBinding6 extends ViewDataBinding {

    public GalmeRioViewModel viewModel;
    public final RecyclerView resultList;
    public final AppCompatTextView emptyMessage;

    public GalmeRioBinding6(View view, AppCompatTextView appCompatTextView, RecyclerView recyclerView, Object obj) {
        // The 0 tells ViewDataBinding that this layout observes no local fields.
        super(obj, view, 0);
        this.resultList = recyclerView;
        this.emptyMessage = appCompatTextView;
    }

    public abstract void setViewModel(GalmeRioViewModel galmeRioViewModel);
}
