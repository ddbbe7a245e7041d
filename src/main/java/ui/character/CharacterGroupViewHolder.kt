package ui.character

import android.os.Parcelable
import androidx.lifecycle.w0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.character.CharacterGroupItem
import app.character.CharacterItem
import app.databinding.RecyclerTextBinding
import app.list.BindingViewHolder
import app.list.StatefulViewHolder

class CharacterGroupViewHolder(
    val binding: RecyclerTextBinding,
    viewModel: w0_2
) : BindingViewHolder<CharacterGroupItem>(binding), StatefulViewHolder {
    /**
     * Each group holder owns its own nested adapter, sharing the parent's view model.
     */
    val adapter = CharacterAdapter().also { it.viewModel = viewModel }

    init {
        with(binding.recyclerView) {
            // Characters in a group scroll horizontally.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@CharacterGroupViewHolder.adapter
            // No item animator, so resubmitting a list on rebind does not animate rows.
            itemAnimator = null
        }
    }

    /**
     * Key under which this row's scroll position is saved; null while no itemListViewModel is
     * bound.
     */
    override fun getKey() = binding.itemListViewModel?.key

    override fun restoreState(parcelable: Parcelable?) {
        binding.recyclerView.layoutManager?.onRestoreInstanceState(parcelable)
    }

    override fun saveState() = binding.recyclerView.layoutManager?.onSaveInstanceState()

    override fun bind(item: CharacterGroupItem) {
        super.bind(item)
        // Builds fresh items on every bind; an empty group gives an empty row.
        adapter.submitList(item.profileCharacterGroup.profileCharacters.map { CharacterItem(it) })
    }
}
