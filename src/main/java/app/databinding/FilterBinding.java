/*
 * Abstract binding base that keeps a root ConstraintLayout, a divider, a RecyclerView and a count
 * text, all set once in the constructor, plus a FilterViewModel for a subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenor.ui.filter.FilterViewModel;

public abstract class FilterBinding
extends ViewDataBinding {
    public final AppCompatTextView countText;
    public final View divider;
    public final ConstraintLayout layout;
    public final RecyclerView recyclerView;
    public FilterViewModel viewModel;

    public FilterBinding(Object component, View view, ConstraintLayout layout, View divider, RecyclerView recyclerView, AppCompatTextView countText) {
        // A local field count of 0 means this base reserves no slots for observables.
        super(component, view, 0);
        this.layout = layout;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.countText = countText;
    }
}
