/*
 * Lets a RecyclerView item be swiped toward its start edge to trigger an action, and paints a
 * coloured background with a delete icon where the item moves away. getMovementFlags and onSwiped
 * both ask the listener, held as SwipeActions, whether an adapter position may be swiped. onSwiped
 * then passes that position to onSwipeAction. Dragging to reorder is turned off.
 */
package app.widget.scroll

import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.vellenor.R
import com.vellenor.ui.mypage.MyPageItemListener
import app.resources.ScreenUtils

class SwipeDeleteCallback(
    actions: MyPageItemListener
) : ItemTouchHelper.Callback() {

    /**
     * Implemented by the listener given to the constructor; both callers here pass only adapter
     * positions other than -1.
     */
    interface SwipeActions {
        fun isSwipeable(position: Int): Boolean
        fun onSwipeAction(position: Int)
    }

    private val actions: SwipeActions = actions

    private val deleteIcon: Drawable? =
        ContextCompat.getDrawable(ScreenUtils.context, R.drawable.ic_delete_episode)
    private val background =
        ColorDrawable(ContextCompat.getColor(ScreenUtils.context, R.color.secondary_red))
    private val swipeCallback: ((ViewHolder?, Int) -> Unit)? = null

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
        val position = viewHolder.adapterPosition
        // A position of -1 means the holder is not bound to an adapter item; swipe flags of 0 keep
        // such items, and unswipeable ones, from moving.
        val swipeDirs = if (position == -1 || !actions.isSwipeable(position)) 0
        else ItemTouchHelper.START

        return makeMovementFlags(0, swipeDirs)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // The base call moves the item view by dX, and the background and icon are painted
        // afterwards.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        val itemView = viewHolder.itemView

        // insets centres the icon vertically and reuses that distance from the side edge. Example:
        // height 100 and icon 24 give insets 38. The !! throws if the drawable could not be
        // loaded.
        val insets = (itemView.height - deleteIcon!!.intrinsicHeight) / 2
        val iconTop = itemView.top + (itemView.height - deleteIcon.intrinsicHeight) / 2
        val iconBottom = iconTop + deleteIcon.intrinsicHeight

        when {
            dX > 0 -> {  // swipe right
                deleteIcon.setBounds(
                    itemView.left + insets,
                    iconTop,
                    itemView.left + insets + deleteIcon.intrinsicWidth,
                    iconBottom
                )

                background.setBounds(
                    itemView.left,
                    itemView.top,
                    itemView.left + dX.toInt() + 20,
                    itemView.bottom
                )
            }
            dX < 0 -> { // swipe left
                deleteIcon.setBounds(
                    itemView.right - insets - deleteIcon.intrinsicWidth,
                    iconTop,
                    itemView.right - insets,
                    iconBottom
                )

                // The background reaches 20 pixels past the item's moved edge; with dX -150 and
                // right 1080 it starts at 910.
                background.setBounds(
                    itemView.right + dX.toInt() - 20,
                    itemView.top,
                    itemView.right,
                    itemView.bottom
                )
            }
            else -> background.setBounds(0, 0, 0, 0)
        }

        background.draw(c)
        deleteIcon.draw(c)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder)
        = false

    override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
        swipeCallback?.invoke(viewHolder, actionState)
    }

    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition

        // The checks are repeated so that onSwipeAction only ever gets a bound, swipeable
        // position.
        if (position == -1) return
        if (actions.isSwipeable(position)) actions.onSwipeAction(position)
    }
}
