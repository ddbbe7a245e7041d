package app.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws the spanned text over a rounded background of [backgroundColor], with [cornerRadius] and
 * [padding] (pixels) on the left and right.
 */
class RoundedSpan(
    private val backgroundColor: Int,
    private val cornerRadius: Int,
    private val padding: Int
) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (paint.measureText(text, start, end) + padding * 2).toInt()
            .also { if (fm != null) paint.getFontMetricsInt(fm) } // a span over a whole line gives the line its height

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val width = paint.measureText(text, start, end)
        val textColor = paint.color
        paint.color = backgroundColor
        canvas.drawRoundRect(
            RectF(x, top.toFloat(), x + width + padding * 2, bottom.toFloat()),
            cornerRadius.toFloat(), cornerRadius.toFloat(), paint
        )
        paint.color = textColor
        canvas.drawText(text ?: "", start, end, x + padding, y.toFloat(), paint)
    }
}
