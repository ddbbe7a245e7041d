package app.list

import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.HashMap

/**
 * When the adapter view for a [StatefulViewHolder] is detached then it's state is saved
 * with a key. Later when the view is re-attached then the state is restored back.
 */
abstract class KeyedStateListAdapter<T : ListItem>(
    diffCallback: DiffUtil.ItemCallback<T> = ModelDiffCallback()
) : BaseBindingListAdapter<T>(diffCallback) {

    /**
     * Keyed by StatefulViewHolder.getKey. An entry stays only until its holder is attached again.
     */
    private val savedStates = HashMap<String, Parcelable?>()

    /**
     * Save the state of the view
     */
    open fun saveState(holder: BindingViewHolder<T>) {
        // Holders without a key or adapter position are skipped. A null saved state is still
        // stored.
        if (holder is StatefulViewHolder
            && holder.bindingAdapterPosition != RecyclerView.NO_POSITION
        ) {
            // Saving only while the holder still has an adapter position
            holder.getKey()?.let {
                savedStates[it] = holder.saveState()
            }
        }
        super.onViewDetachedFromWindow(holder)
    }

    open fun restoreState(holder: BindingViewHolder<T>) {
        super.onViewAttachedToWindow(holder)
        if (holder is StatefulViewHolder) {
            // Every keyed holder gets restoreState, with null when nothing was saved under its
            // key.
            if (holder.getKey() != null) {
                // Restoring and removing the state
                holder.restoreState(savedStates[holder.getKey()])
                savedStates.remove(holder.getKey())
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder<T>) {
        saveState(holder)
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder<T>) {
        restoreState(holder)
    }

}
