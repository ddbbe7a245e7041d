/*
 * Shows a sub-theme's titles as a swipeable stack of cards that loops through them, with the
 * header showing the title of the top card. bind turns the titles into FocusItem entries for
 * FocusBannerAdapter, whose endless count keeps the stack going. The listener maps each card that
 * appears back to a title by taking its position modulo realCount. That index is what saveState
 * stores, and getKey supplies the sub-theme ID that state is filed under.
 */
package app.home3

import android.os.Bundle
import android.os.Parcelable
import app.list.ListItem
import com.vellenor.data.local.entity.Home
import com.vellenor.ui.main.MainViewModel
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import android.view.View
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeableMethod
import app.databinding.HomeBinding3 as SubThemeBinding
import app.analytics.event.FocusItem
import app.analytics.event.HomeItem
import app.list.BindingViewHolder
import app.list.StatefulViewHolder

class SubThemeCardHolder(private val binding: SubThemeBinding, viewModel: MainViewModel)
    : BindingViewHolder<ListItem>(binding), StatefulViewHolder {

    private val adapter = FocusBannerAdapter()
    private val layoutManager: CardStackLayoutManager
    private var subTheme: Home.HomePayload.SubTheme? = null
    /**
     * Index into the title list; starts at 0 and is set by onCardAppeared.
     */
    private var currentPosition = 0

    init {

        val listener = object : CardStackListener {
            override fun onCardDragging(direction: Direction, ratio: Float) {}

            override fun onCardSwiped(direction: Direction) {}

            override fun onCardAppeared(view: View, i: Int) {
                // With four titles, the card at position 9 is title 1.
                currentPosition = i % adapter.realCount

                subTheme?.let { subTheme ->
                    val title = subTheme.payload.titles[currentPosition]
                    binding.title = title
                }
            }

            override fun onCardRewound() {}

            override fun onCardCanceled() {}

            override fun onCardDisappeared(view: View, position: Int) {}
        }

        layoutManager = CardStackLayoutManager(binding.root.context, listener)

        // Cards move only sideways; the stack grows from the bottom, each card behind is scaled by
        // 0.95, and a dragged card tilts at most 10 degrees.
        layoutManager.setCanScrollVertical(false)
        layoutManager.setStackFrom(StackFrom.Bottom)
        layoutManager.setScaleInterval(0.95f)
        layoutManager.setMaxDegree(10f)

        with(binding.cardStack) {
            layoutManager = this@SubThemeCardHolder.layoutManager
            adapter = this@SubThemeCardHolder.adapter
            itemAnimator = null
        }

        adapter.setViewModel(viewModel)
    }

    /**
     * Null when the binding holds no sub-theme item.
     */
    override fun getKey(): String? = binding.subThemeItem?.id

    override fun saveState(): Parcelable? {
        return Bundle().apply { putInt("position", currentPosition) }
    }

    /**
     * bind scrolls back to position 0, so the saved position only holds if restore runs after
     * bind.
     */
    override fun restoreState(state: Parcelable?) {
        if (state is Bundle) {
            val position = state.getInt("position")
            binding.cardStack.scrollToPosition(position)
        }
    }

    override fun bind(model: ListItem) {
        model as HomeItem
        super.bind(model)

        if (model is HomeItem.SubThemeFocusItem) {
            subTheme = model.subTheme
            // Each title becomes a FocusItem carrying the sub-theme's id, list order and type,
            // plus its own index as titleListOrder.
            subTheme?.let { subTheme ->
                subTheme.payload.titles.mapIndexed { index, title ->
                    FocusItem(
                        themeId = subTheme.id,
                        themeListOrder = subTheme.listOrder,
                        titleListOrder = index,
                        subThemeType = subTheme.subThemeType,
                        title = title
                    )
                }.let { items ->
                    adapter.setItems(ArrayList(items))
                }

                // Every bind starts the stack from its first card.
                binding.cardStack.scrollToPosition(0)

                val count = adapter.realCount
                // At most three cards are stacked, fewer when there are fewer titles, and at least one.
                val visibleCount = count.coerceIn(1, 3)
                layoutManager.setVisibleCount(visibleCount)
                // With one title or none, swiping is off; otherwise cards can be swiped by hand or
                // moved by code.
                layoutManager.setSwipeableMethod(
                    if (count <= 1) SwipeableMethod.None else SwipeableMethod.AutomaticAndManual
                )
            }
        }
    }
}
