/*
 * Abstract data-binding holder that keeps a ComposeView and a RecyclerView from one inflated
 * layout, registering zero observed fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ComposeRecyclerBinding extends ViewDataBinding {
    public final ComposeView composeView;
    public final RecyclerView rvTitle;

    public ComposeRecyclerBinding(Object bindingComponent, View root, ComposeView composeView, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.composeView = composeView;
        // The RecyclerView passed in is exposed through the rvTitle field.
        this.rvTitle = recyclerView;
    }
}
