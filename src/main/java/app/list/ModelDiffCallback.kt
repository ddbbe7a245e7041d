/*
 * Default item diff: items match when their ids are equal, and their contents count as unchanged
 * when their hash codes are equal.
 */
package app.list

import androidx.recyclerview.widget.DiffUtil

open class ModelDiffCallback<T : ListItem> : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem.id == newItem.id
    }

    final override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem.hashCode() == newItem.hashCode()
    }

}
