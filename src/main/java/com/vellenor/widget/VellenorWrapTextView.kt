/*
 * Narrows a multi-line text view to the width of its widest line instead of the width it wrapped
 * at. onMeasure trims the measured width by the gap between the two. onDraw, where the layout is
 * still at its wrapped width, shifts right- and center-aligned text left by that gap. While that
 * shifted draw runs, getCompoundPaddingRight reports the shift in place of the real padding.
 */
package com.vellenor.widget

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import app.widget.Alignment

import kotlin.math.ceil

class VellenorWrapTextView(
  context: Context,
  attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs, 0) {

  /**
   * Set only inside Canvas.draw; null means the normal right padding is reported.
   */
  private var paddingRightOverride: Int? = null

  override fun getCompoundPaddingRight(): Int {
    return paddingRightOverride ?: super.getCompoundPaddingRight()
  }

  override fun onDraw(canvas: Canvas) {
    val selfLayout = layout
    if (selfLayout == null || selfLayout.lineCount < 2) {
      super.onDraw(canvas)
      return
    }

    val alignment = selfLayout.getLineAlignment()
    if (alignment == Alignment.MIXED) {
      super.onDraw(canvas)
      return
    }

    val layoutWidth = layout.width
    // This is the same widest-line width as in onMeasure; if it equals the layout width, nothing
    // was trimmed and no shift is needed.
    val maxLineWidth = ceil((0 until selfLayout.lineCount).maxOf { selfLayout.getLineWidth(it) }).toInt()
    if (layoutWidth == maxLineWidth) {
      super.onDraw(canvas)
      return
    }

    when (alignment) {
      Alignment.RIGHT -> {
        // Example: a layout 300 wide whose widest line is 250.4 rounds up to 251, so the shift is
        // -49.
        val switchPadding = (layoutWidth - maxLineWidth) * -1
        canvas.draw(switchPadding) { super.onDraw(it) }
      }
      Alignment.CENTER -> {
        // Half the gap, truncated toward zero: -49 / 2 gives -24.
        val switchPadding = (layoutWidth - maxLineWidth) * -1 / 2
        canvas.draw(switchPadding) { super.onDraw(it) }
      }
      else -> super.onDraw(canvas)
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    val layout1 = layout ?: return

    if (layout1.lineCount < 2) {
      return
    }

    val measuredWidth = measuredWidth
    val measuredHeight = measuredHeight

    val maxLineWidth = ceil((0 until layout1.lineCount).maxOf { layout1.getLineWidth(it) }).toInt()

    // The trimmed gap; single-line text keeps its full width because of the early return above.
    val diff = layout.width - maxLineWidth
    setMeasuredDimension(measuredWidth - diff, measuredHeight)
  }

  /**
   * Maps each line's paragraph alignment to left, right or center, reading ALIGN_NORMAL and
   * ALIGN_OPPOSITE against the paragraph direction; any two differing results give MIXED.
   */
  private fun Layout.getLineAlignment(): Alignment {
    if (lineCount == 0) return Alignment.LEFT

    return List(lineCount) {
      if (it !in 0 until lineCount) return@List null

      val direction = getParagraphDirection(it) == Layout.DIR_LEFT_TO_RIGHT
      when {
        // Matched by enum name, so these two constants are compared without being referenced
        // directly.
        getParagraphAlignment(it).name == "ALIGN_RIGHT" -> Alignment.RIGHT
        getParagraphAlignment(it).name == "ALIGN_LEFT" -> Alignment.LEFT
        getParagraphAlignment(it) == Layout.Alignment.ALIGN_CENTER -> Alignment.CENTER
        direction && getParagraphAlignment(it) == Layout.Alignment.ALIGN_NORMAL -> Alignment.LEFT
        direction && getParagraphAlignment(it) == Layout.Alignment.ALIGN_OPPOSITE -> Alignment.RIGHT
        getParagraphAlignment(it) == Layout.Alignment.ALIGN_NORMAL -> Alignment.RIGHT
        else -> Alignment.LEFT
      }
    }
      .filterNotNull()
      .toSet()
      .let { alignments ->
        when {
          alignments.size > 1 -> Alignment.MIXED
          else -> alignments.firstOrNull() ?: Alignment.LEFT
        }
      }
  }

  // Draws shifted horizontally while the right compound padding is overridden.
  private inline fun Canvas.draw(paddingRight: Int, noinline onDraw: (Canvas) -> Unit) {
    paddingRightOverride = paddingRight
    save()
    translate(paddingRight.toFloat(), 0f)
    onDraw(this)
    // Cleared right after the draw, so padding queries outside it see the real value again.
    paddingRightOverride = null
    restore()
  }
}
