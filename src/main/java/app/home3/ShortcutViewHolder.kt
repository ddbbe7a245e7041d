/*
 * Binds a shortcut row by rebuilding its chip group with one icon chip per shortcut, each wired to
 * a ShortcutClickAction.
 */
package app.home3

import app.analytics.event.HomeItem
import app.list.BindingViewHolder
import app.databinding.ChipGroupBinding3 as ItemMainShortcutBinding
import app.extensions.addIconChip
import com.vellenor.ui.main.MainViewModel

class ShortcutViewHolder(
    private val binding: ItemMainShortcutBinding,
    val viewModel: MainViewModel
) : BindingViewHolder<HomeItem>(binding) {
    private var currentItem: HomeItem? = null

    override fun bind(item: HomeItem) {
        super.bind(item)
        // Chips are rebuilt only when the item differs from the last one by equals, so binding an
        // equal item again keeps the chips already shown.
        if (currentItem != item && item is HomeItem.ShortcutItem) {
            // Any exception is swallowed. Because currentItem is set first, a failed build is not
            // retried when an equal item is bound again.
            runCatching {
                currentItem = item
                binding.chipGroup.removeAllViews()
                for (shortCut in item.shortcut.shortcuts) {
                    binding.chipGroup.addIconChip(shortCut.name, shortCut.iconImageUrl, ShortcutClickAction(this, shortCut))
                }
            }
        }
    }
}
