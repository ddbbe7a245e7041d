// Stand-in for com.yuyakaido.android:card-stack-view (not served by the registry): lays the cards
// out side by side instead of stacking them, keeps the settings the app makes and reports the
// card on top (the first one shown) as appeared.
package com.yuyakaido.android.cardstackview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CardStackLayoutManager(
    context: Context,
    private val listener: CardStackListener
) : LinearLayoutManager(context, HORIZONTAL, false) {

    private var canScrollVertical = true
    private var stackFrom = StackFrom.None
    private var scaleInterval = 0.95f
    private var maxDegree = 20f
    private var visibleCount = 3
    private var swipeableMethod = SwipeableMethod.AutomaticAndManual
    private var topPosition = RecyclerView.NO_POSITION

    fun setCanScrollVertical(canScrollVertical: Boolean) { this.canScrollVertical = canScrollVertical }
    fun setStackFrom(stackFrom: StackFrom) { this.stackFrom = stackFrom }
    fun setScaleInterval(scaleInterval: Float) { this.scaleInterval = scaleInterval }
    fun setMaxDegree(maxDegree: Float) { this.maxDegree = maxDegree }
    fun setVisibleCount(visibleCount: Int) { this.visibleCount = visibleCount }
    fun setSwipeableMethod(swipeableMethod: SwipeableMethod) { this.swipeableMethod = swipeableMethod }

    override fun canScrollVertically(): Boolean = canScrollVertical && super.canScrollVertically()

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        val position = findFirstVisibleItemPosition()
        if (position != RecyclerView.NO_POSITION && position != topPosition) {
            topPosition = position
            findViewByPosition(position)?.let { listener.onCardAppeared(it, position) }
        }
    }
}
