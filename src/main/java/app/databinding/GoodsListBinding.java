/*
 * Abstract binding base that holds a RecyclerView and a TagSearchResultTagItem state for a
 * subclass to bind, with no observable slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.search.TagSearchResultTagItem;

public abstract class GoodsListBinding
extends ViewDataBinding {
    public TagSearchResultTagItem goodsState;
    public final RecyclerView recyclerView;

    public GoodsListBinding(Object component, View view, RecyclerView recyclerView) {
        super(component, view, 0);
        this.recyclerView = recyclerView;
    }
}
