package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * An icon drawn inline with text, with [marginStart] and [marginEnd] pixels around it and moved
 * down by [offsetY] pixels from the text's baseline-centred position.
 */
class IconImageSpan(
    drawable: Drawable,
    private val marginStart: Int,
    private val marginEnd: Int,
    private val offsetY: Int
) : ImageSpan(drawable) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        marginStart + super.getSize(paint, text, start, end, fm) + marginEnd

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val icon = drawable
        canvas.save()
        // Centres the icon on the line, then applies the offset.
        val transY = top + (bottom - top - icon.bounds.height()) / 2 + offsetY
        canvas.translate(x + marginStart, transY.toFloat())
        icon.draw(canvas)
        canvas.restore()
    }
}
