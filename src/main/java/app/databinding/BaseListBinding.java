/*
 * Base for bindings whose layout holds one RecyclerView, kept as a final field; it registers no
 * observed fields (count 0).
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public BaseListBinding(Object obj, View view, RecyclerView recyclerView2) {
        super(obj, view, 0);
        this.recyclerView = recyclerView2;
    }
}
