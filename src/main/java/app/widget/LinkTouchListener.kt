package app.widget

import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * Listener for handling touch events on links in a TextView.
 * Links in the TextView can be clicked but this will have no effect if user didn't touch exactly on the link text
 */
class LinkTouchListener(
    text: SpannableString,
    val centered: Boolean
) : View.OnTouchListener {
    val text: Spannable = text

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        val action: Int = motionEvent.action
        if (view is TextView) {
            // DOWN selects the link and UP clicks it. Other actions, or views that are not
            // TextViews, return false.
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
                // Determine the coordinates dynamically considering the padding and scroll of the text view
                val tapX = motionEvent.x.toInt()
                val tapY = motionEvent.y.toInt()
                // check vertical area
                if (tapY !in view.totalPaddingTop..view.height - view.totalPaddingBottom) {
                    return false
                }
                val actualTapX = tapX - view.totalPaddingLeft
                val actualTapY = tapY - view.totalPaddingTop
                // Subtracting padding and adding scroll turns view coordinates into layout
                // coordinates.
                val offsetTapX: Int = actualTapX + view.scrollX
                val offsetTapY: Int = actualTapY + view.scrollY

                // check horizontal area
                val layout: Layout = view.layout
                val line = layout.getLineForVertical(offsetTapY)
                val lineWidth = layout.getLineWidth(line)
                val lineLeftBound = if (centered) (view.width - lineWidth) / 2f else view.totalPaddingLeft.toFloat()
                if (motionEvent.x !in lineLeftBound..lineLeftBound + lineWidth) {
                    return false
                }

                val offsetCharacter: Int = layout.getOffsetForHorizontal(line, offsetTapX.toFloat())
                // An empty range at the tapped offset returns the spans that cover that character.
                val spans = text.getSpans(offsetCharacter, offsetCharacter, ClickableSpan::class.java)
                // If several spans overlap, only the first is selected or clicked. UP clicks
                // whether or not DOWN hit the same span.
                return if (spans.isNotEmpty()) {
                    // Select the link text on touch down
                    if (action == MotionEvent.ACTION_DOWN) {
                        Selection.setSelection(
                            text,
                            text.getSpanStart(spans[0]),
                            text.getSpanEnd(spans[0])
                        )
                    } else {
                        spans[0].onClick(view)
                    }
                    true
                } else {
                    // A miss clears any selection left by an earlier DOWN.
                    Selection.removeSelection(text)
                    false
                }
            }
        }
        return false
    }
}
