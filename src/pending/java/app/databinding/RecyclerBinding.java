package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding whose only view is the list, fixed at construction.
 */
public abstract class RecyclerBinding extends ViewDataBinding {

    public final RecyclerView list;

    public RecyclerBinding(Object _bindingComponent, View _root, RecyclerView list) {
        super(0, _root, _bindingComponent);
        this.list = list;
    }
}
