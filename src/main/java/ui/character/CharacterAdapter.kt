package ui.character

import app.character.CharacterItem
import app.list.BaseBindingListAdapter
import com.vellenor.R

class CharacterAdapter : BaseBindingListAdapter<CharacterItem>(0) {
    /**
     * Every character uses the same row layout, whatever the item.
     */
    override fun getLayoutRes(item: CharacterItem) = R.layout.item_character
}
