/*
 * Abstract binding base that keeps a RecyclerView and an empty-state text, together with a
 * SearchListItem.TagContainerItem state for a subclass to bind, with no observable slots.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import search.SearchListItem;

public abstract class CommentListBinding
extends ViewDataBinding {
    public final AppCompatTextView emptyText;
    public final RecyclerView recyclerView;
    public SearchListItem.TagContainerItem commentState;

    public CommentListBinding(Object component, View view, RecyclerView recyclerView, AppCompatTextView emptyText) {
        super(component, view, 0);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
