package app.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.style.ReplacementSpan

/**
 * Draws the spanned text over a plain rectangle of [backgroundColor], grown by [padding] (pixels)
 * on each side; a null padding draws the rectangle at the text bounds.
 */
class RectSpan(
    private val backgroundColor: Int,
    private val padding: Rect?
) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (paint.measureText(text, start, end) + (padding?.left ?: 0) + (padding?.right ?: 0)).toInt()
            .also { if (fm != null) paint.getFontMetricsInt(fm) } // a span over a whole line gives the line its height

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val left = padding?.left ?: 0
        val width = paint.measureText(text, start, end) + left + (padding?.right ?: 0)
        val textColor = paint.color
        paint.color = backgroundColor
        canvas.drawRect(
            x, (top - (padding?.top ?: 0)).toFloat(), x + width, (bottom + (padding?.bottom ?: 0)).toFloat(), paint
        )
        paint.color = textColor
        canvas.drawText(text ?: "", start, end, x + left, y.toFloat(), paint)
    }
}
