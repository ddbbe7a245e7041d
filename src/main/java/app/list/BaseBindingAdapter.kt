/*
 * Base RecyclerView adapter that inflates each row with data binding, using the view type itself
 * as the layout resource id. Subclasses fill items and return a layout id per item from
 * getItemType. onCreateViewHolder inflates that layout, lets createViewHolder wrap it and sets the
 * view model on the binding. Both bind overloads hand the item at the position to the holder's
 * bind.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList

abstract class BaseBindingAdapter<T: ListItem> : RecyclerView.Adapter<BindingViewHolder<T>>() {

    private var viewModel: ViewModel? = null

    protected val items = ArrayList<T>()

    /**
     * Only holders created after this call see the view model, because it is set on each binding
     * once, in onCreateViewHolder.
     */
    fun setViewModel(viewModel: ViewModel) {
        this.viewModel = viewModel
    }

    abstract fun getItemType(item: T): Int

    open fun createViewHolder(binding: ViewDataBinding, viewType: Int): BindingViewHolder<T> {
        return BindingViewHolder(binding)
    }

    open fun getItem(position: Int): T {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return getItemType(getItem(position))
    }

    final override fun onBindViewHolder(holder: BindingViewHolder<T>, position: Int) {
        holder.bind(getItem(position))
    }

    final override fun onBindViewHolder(
        holder: BindingViewHolder<T>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.bind(getItem(position))
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<T> {
        val inflater = LayoutInflater.from(parent.context)
        // Attaching to the parent is false because RecyclerView adds the row view itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, viewType, parent, false)
        val viewHolder = createViewHolder(binding, viewType)
        // data-binding variable id of the view model
        binding.setVariable(56, viewModel)
        return viewHolder
    }

}
