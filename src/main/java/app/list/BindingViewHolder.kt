/*
 * Keeps the row's binding; bind sets the item as a binding variable and applies the bindings at
 * once.
 */
package app.list

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BindingViewHolder<T : ListItem>(
    val viewDataBinding: ViewDataBinding
) : RecyclerView.ViewHolder(viewDataBinding.root) {

    open fun bind(item: T) {
        // data-binding variable id of the item
        viewDataBinding.setVariable(25, item)
        viewDataBinding.executePendingBindings()
    }

}
