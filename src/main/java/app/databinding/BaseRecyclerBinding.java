/*
 * Base for bindings over a layout with an empty-state view and a RecyclerView, both held as final
 * fields set once by the constructor; it observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerBinding extends ViewDataBinding {
    public final View emptyView;
    public final RecyclerView recyclerView;

    public BaseRecyclerBinding(Object obj, View view, View view2, RecyclerView recyclerView2) {
        super(obj, view, 0);
        this.emptyView = view2;
        this.recyclerView = recyclerView2;
    }
}
