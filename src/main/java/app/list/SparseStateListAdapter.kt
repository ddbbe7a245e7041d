package app.list

import android.os.Parcelable
import android.util.SparseArray
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * When the adapter view for a [StatefulViewHolder] is detached then it's state is saved
 * with a position as a key. Later when the view is re-attached then the state is restored back.
 */
abstract class SparseStateListAdapter<T : ListItem>(
    diffCallback: DiffUtil.ItemCallback<T> = ModelDiffCallback()
) : BaseBindingListAdapter<T>(diffCallback) {

    /**
     * Keyed by adapter position, so after list changes a state follows the position, not the item.
     */
    private val savedStates = SparseArray<Parcelable>()

    final override fun onViewAttachedToWindow(holder: BindingViewHolder<T>) {
        super.onViewAttachedToWindow(holder)
        if (holder is StatefulViewHolder) {
            savedStates.get(holder.bindingAdapterPosition)?.let {
                // Restoring and removing the state
                holder.restoreState(it)
                savedStates.remove(holder.bindingAdapterPosition)
            }
        }
    }

    final override fun onViewDetachedFromWindow(holder: BindingViewHolder<T>) {
        if (holder is StatefulViewHolder) {
            val savedState = holder.saveState()
            if (savedState != null) {
                // A null state is not stored, so any earlier entry for this position stays.
                savedStates.put(holder.bindingAdapterPosition, savedState)
            }
        }
        super.onViewDetachedFromWindow(holder)
    }

}
