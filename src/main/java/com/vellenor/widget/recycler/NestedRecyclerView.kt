/*
 * Lets this list sit inside another scrolling parent and decides once per gesture whether that
 * parent may take the touch. On a press it blocks the parent from intercepting. Once the finger
 * passes the touch slop, it picks the dominant axis. It hands the gesture back to the parent only
 * if neither the layout manager nor a scrollable view inside the item under the finger can scroll
 * that way. isDragging holds that decision until up or cancel resets it.
 */
package com.vellenor.widget.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.sqrt
import nestedscroll.NestedScrollMarker

class NestedRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs, 0) {
    /**
     * Slop in pixels for this device; movement at or below it does not count as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    private var downX = 0f
    private var downY = 0f
    private var isDragging = false

    companion object {
        // Depth-first search for the first view that scrolls on its own
        fun findScrollableChild(view: View?): View? {
            if (view == null) return null

            // A matching view is returned itself, so its children are never searched; among
            // siblings the first match in child order wins.
            if (view is NestedScrollMarker || view is ScrollView || view is HorizontalScrollView) {
                return view
            } else if (view is ViewGroup) {
                val viewGroup = view as ViewGroup
                for (i in 0 until viewGroup.childCount) {
                    val childView = viewGroup.getChildAt(i)
                    val scrollableChild = findScrollableChild(childView)
                    if (scrollableChild != null) {
                        return scrollableChild
                    }
                }
            }

            return null
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // With no layout manager the gesture is not tracked and passes straight to RecyclerView.
        layoutManager?.let { layoutManager ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y

                    // The parent is blocked from the first touch, so the decision below starts
                    // with this list owning the gesture.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isDragging = false

                    parent.requestDisallowInterceptTouchEvent(false)
                }
                MotionEvent.ACTION_MOVE -> {
                    val deltaX = abs(downX - event.x)
                    val deltaY = abs(downY - event.y)
                    val dragDistance = sqrt((deltaX * deltaX + deltaY * deltaY).toDouble()).toFloat()

                    // Example: slop 16, press at (0,0), move to (30,10): the distance of about
                    // 31.6 passes the slop and deltaX wins. Since downX is not greater than 30,
                    // the direction is -1, a check toward the start. Equal deltas match neither
                    // branch, so the parent stays blocked.
                    if (!isDragging && dragDistance > touchSlop) {
                        isDragging = true

                        // Let the parent take the gesture when neither this list nor the child under the finger can scroll that way
                        if (deltaX > deltaY) {
                            val direction = if (downX > event.x) +1 else -1
                            if (!layoutManager.canScrollHorizontally() && !canChildScroll(RecyclerView.HORIZONTAL, direction, event)) {
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        } else if (deltaY > deltaX) {
                            val direction = if (downY > event.y) +1 else -1
                            if (!layoutManager.canScrollVertically() && !canChildScroll(RecyclerView.VERTICAL, direction, event)) {
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                }
            }
        }

        return super.dispatchTouchEvent(event)
    }

    private fun canChildScroll(orientation: Int, direction: Int, event: MotionEvent): Boolean {
        // The item is looked up at the current finger position, not the press point; no item
        // there, or no scrollable view in it, gives false.
        findChildViewUnder(event.x, event.y)?.let { childView ->
            findScrollableChild(childView)?.let { scrollableChild ->
                return when (orientation) {
                    HORIZONTAL -> scrollableChild.canScrollHorizontally(direction)
                    VERTICAL -> scrollableChild.canScrollVertically(direction)
                    else -> false
                }
            }
        }

        return false
    }
}
