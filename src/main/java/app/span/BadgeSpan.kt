package app.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * Draws a badge drawable centred on the text line, shifted down by [offsetY] pixels, with
 * [marginStart] and [marginEnd] pixels of space around it.
 */
class BadgeSpan(
    drawable: Drawable,
    private val offsetY: Int,
    private val marginStart: Int,
    private val marginEnd: Int
) : ImageSpan(drawable) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        marginStart + drawable.bounds.right + marginEnd

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val drawable = drawable
        val fontMetrics = paint.fontMetricsInt
        val transY = y + (fontMetrics.ascent + fontMetrics.descent) / 2 - drawable.bounds.height() / 2 + offsetY
        canvas.save()
        canvas.translate(x + marginStart, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
