/*
 * Shows a main theme's titles in a horizontal list and keeps the first visible position across
 * rebinds and saved state. The scroll listener records that position, and saveState and
 * restoreState carry it in a Bundle keyed by the bound item's id. After each list submission, bind
 * scrolls back to that position.
 */
package app.home3

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.event.HomeItem
import app.analytics.event.MainThemeTitleItem
import app.databinding.ListBindingBase
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.StatefulViewHolder
import com.vellenor.ui.main.MainViewModel

class HorizontalTitleHolder(
  val binding: ListBindingBase,
  model: MainViewModel
) : BindingViewHolder<ListItem>(binding), StatefulViewHolder {

  /**
   * Index of the first visible title; starts at 0.
   */
  var selectedPosition = INITIAL_POSITION

  val adapter = TitleAdapter()
  val layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
  /**
   * Set just before a programmatic scroll so the next scroll callback is skipped instead of
   * overwriting selectedPosition.
   */
  var ignoreScroll = false

  init {
    with(itemView.context) {
      binding.recyclerView.run {
        layoutManager = this@HorizontalTitleHolder.layoutManager
        adapter = this@HorizontalTitleHolder.adapter
        itemAnimator = null

        addOnScrollListener(object : RecyclerView.OnScrollListener() {
          override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (ignoreScroll) {
              ignoreScroll = false
              return
            }

            selectedPosition = this@HorizontalTitleHolder.layoutManager.findFirstVisibleItemPosition()
          }
        })
      }
    }

    adapter.setViewModel(model)
  }

  override fun getKey(): String? {
    return binding.item?.id
  }

  override fun saveState(): Parcelable {
    return bundleOf("selectedPosition" to selectedPosition)
  }

  override fun restoreState(parcelable: Parcelable?) {
    // A null or non-Bundle state leaves the position unchanged; a Bundle without the key gives 0.
    val bundle = parcelable as? Bundle
    bundle?.let {
      selectedPosition = it.getInt("selectedPosition")

      selectedPosition.also(binding.recyclerView::scrollToPosition)
    }
  }

  override fun bind(item: ListItem) {
    super.bind(item = item as HomeItem)
    // Only MainThemeItem refreshes the titles; other items bind without touching the list.
    when (item) {
      is HomeItem.MainThemeItem -> {
        item.mainTheme.titles.map { MainThemeTitleItem(title = it) }
            .let {
              // Once the list is committed, return to the saved position without recording the scroll
              adapter.submitList(it) {
                ignoreScroll = true
                binding.recyclerView.scrollToPosition(selectedPosition)
              }
            }
      }
      else -> Unit
    }
  }

  companion object {
    const val INITIAL_POSITION = 0
  }
}
