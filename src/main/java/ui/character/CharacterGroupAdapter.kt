package ui.character

import androidx.databinding.ViewDataBinding
import app.character.CharacterGroupItem
import app.databinding.RecyclerTextBinding
import app.list.BaseBindingListAdapter
import com.vellenor.R

class CharacterGroupAdapter : BaseBindingListAdapter<CharacterGroupItem>(0) {
    override fun getLayoutRes(item: CharacterGroupItem) = R.layout.item_character_group_

    /**
     * The cast holds because item_character_group_ inflates as RecyclerTextBinding; viewModel must
     * be set before the first holder is made, or this throws.
     */
    override fun createViewHolder(binding: ViewDataBinding, viewType: Int) =
        CharacterGroupViewHolder(binding as RecyclerTextBinding, viewModel!!)
}
