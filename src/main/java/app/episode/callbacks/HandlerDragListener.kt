/*
 * Moves a dragged view by drag events. On start, the view's y and the start time go into the
 * shared Ref holders so later calls can read them. While the touch stays at or above the title
 * text, the dragged view and the fragment's ivHandler follow the touch y. When the drag ends
 * without moving and within 500ms, it opens the keyboard.
 */
package app.episode.callbacks

import android.view.DragEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.vellenor.ui.episode.EpisodeFragment
import kotlin.jvm.internal.Ref
import app.extensions.showKeyboardDelayed

internal class HandlerDragListener(
    private val startYPosition: Ref.FloatRef,
    private val startEventTime: Ref.LongRef,
    private val container: ConstraintLayout,
    private val fragment: EpisodeFragment,
) : View.OnDragListener {
    override fun onDrag(view: View, event: DragEvent): Boolean {
        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                // The dragged view comes from the drag's local state and may differ from view, the
                // view this listener is attached to.
                val v = (event.localState as View)
                startYPosition.element = v.y
                startEventTime.element = System.currentTimeMillis()

                container.removeViewInLayout(view)

                view.invalidate()
            }

            DragEvent.ACTION_DRAG_LOCATION -> {
                val v = event.localState as View

                // Only move the dragged view while it stays above the title
                if (!(event.y > fragment.binding.titleText.top)) {
                    // Each view is removed, given its new y and added back, which also places it
                    // last in the container's child order.
                    container.removeViewInLayout(v)

                    // The offset anchors either the view's top or its bottom at the touch. With
                    // height 40 and v.y 100, a touch at 120 gives y 120 (offset 0), and a touch at
                    // 160 also gives y 120 (offset 40).
                    val offsetViewBoundsCheck =
                        if (event.y - v.y < v.height) {
                            0
                        } else {
                            v.height
                        }

                    v.y = event.y - offsetViewBoundsCheck

                    container.addView(v)

                    val ivHandler = fragment.binding.ivHandler

                    container.removeViewInLayout(ivHandler)

                    ivHandler.y = event.y - offsetViewBoundsCheck

                    container.addView(ivHandler)
                }
            }

            DragEvent.ACTION_DRAG_ENDED -> {
                val v = event.localState as View

                // A short drag that did not move the view counts as a tap
                if (startYPosition.element == v.y &&
                    System.currentTimeMillis() - startEventTime.element < 500
                ) {
                    fragment.editText.showKeyboardDelayed(50L)
                }
            }
        }

        // Returns true for every event, including ACTION_DRAG_STARTED, so the listener keeps
        // receiving the rest of the drag.
        return true
    }
}
