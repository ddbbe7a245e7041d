/*
 * Same data-binding row inflation as BaseBindingAdapter, but on a ListAdapter, so lists arrive
 * through submitList and are diffed with diffCallback, by default ModelDiffCallback. viewTypeOf
 * must return a layout resource id, since onCreateViewHolder inflates the view type as a layout.
 * Both bind overloads go through the overridable bindItem. The adapter also keeps one saved
 * layout-manager state, which saveLayoutState captures and restoreLayoutState applies.
 */
package app.list

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Single type ListAdapter
 */
abstract class BaseBindingListAdapter<T : ListItem>(
    /**
     * Custom diff callback for this type
     */
    diffCallback: DiffUtil.ItemCallback<T> = ModelDiffCallback()
) : ListAdapter<T, BindingViewHolder<T>>(diffCallback) {

    /**
     * Readable by subclasses but set only through setViewModel; holders created before that call
     * keep a null view model variable.
     */
    protected var viewModel: ViewModel? = null
        private set
    /**
     * Null until saveLayoutState runs, or when the RecyclerView had no layout manager; restoring
     * then does nothing.
     */
    private var layoutState: Parcelable? = null

    fun setViewModel(viewModel: ViewModel) {
        this.viewModel = viewModel
    }

    fun saveLayoutState(recyclerView: RecyclerView) {
        layoutState = recyclerView.layoutManager?.onSaveInstanceState()
    }

    /**
     * Puts back the state saveLayoutState stored, as the companion's restoreLayoutState does.
     */
    fun restoreLayoutState(recyclerView: RecyclerView) = restoreLayoutState(this, recyclerView)

    companion object {
        // @JvmStatic lets Java code call this as a static method.
        @JvmStatic
        fun restoreLayoutState(adapter: BaseBindingListAdapter<*>, recyclerView: RecyclerView) {
            // The state is kept after restoring, so each later call applies the same saved state
            // again.
            adapter.layoutState?.let {
                recyclerView.layoutManager?.onRestoreInstanceState(it)
            }
        }
    }

    /**
     * Bind item to view
     */
    open fun bindItem(holder: BindingViewHolder<T>, position: Int) {
        holder.bind(getItem(position))
    }

    open fun createViewHolder(binding: ViewDataBinding, viewType: Int): BindingViewHolder<T> {
        return BindingViewHolder(binding)
    }

    final override fun getItemViewType(position: Int): Int {
        return viewTypeOf(getItem(position))
    }

    /**
     * View type of given item
     */
    abstract fun viewTypeOf(item: T): Int

    final override fun onBindViewHolder(holder: BindingViewHolder<T>, position: Int) {
        bindItem(holder, position)
    }

    final override fun onBindViewHolder(
        holder: BindingViewHolder<T>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads are not used: a partial change rebinds the whole item, like the full bind.
        bindItem(holder, position)
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<T> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, viewType, parent, false)
        val viewHolder = createViewHolder(binding, viewType)
        // data-binding variable id of the view model
        binding.setVariable(56, viewModel)
        return viewHolder
    }

}
