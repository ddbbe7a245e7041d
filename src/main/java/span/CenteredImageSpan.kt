/*
 * getSize grows the line's ascent and descent so the drawable fits around the text's centre, and
 * draw translates the canvas to that same centre.
 */
package span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * Draws the drawable centred on the text line, shifted down by [offsetY] pixels, with [marginEnd]
 * pixels of space after it.
 */
class CenteredImageSpan(
    drawable: Drawable,
    private val offsetY: Int,
    private val marginEnd: Int
) : ImageSpan(drawable) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val bounds = drawable.bounds
        if (fm != null) {
            val fontMetrics = paint.fontMetricsInt
            val fontHeight = fontMetrics.descent - fontMetrics.ascent
            val center = fontMetrics.ascent + fontHeight / 2
            // Example: ascent -20 and descent 6 give height 26 and centre -7, so a 40-pixel
            // drawable needs -27 to 13; ascent becomes -27 and descent becomes 13.
            fm.ascent = minOf(fontMetrics.ascent, center - bounds.height() / 2)
            fm.descent = maxOf(fontMetrics.descent, center + bounds.height() / 2)
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        return bounds.right + marginEnd
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val drawable = drawable
        val fontMetrics = paint.fontMetricsInt
        // y is the baseline, so y=100 with ascent -20, descent 6 and a 40-pixel drawable gives
        // 100-7-20 = 73, before offsetY is added.
        val transY = y + (fontMetrics.ascent + fontMetrics.descent) / 2 - drawable.bounds.height() / 2 + offsetY
        canvas.save()
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
