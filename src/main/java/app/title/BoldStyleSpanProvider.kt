/*
 * Supplies a new bold StyleSpan on each call, for highlighting text.
 */
package app.title

import android.graphics.Typeface
import android.text.style.StyleSpan

// 굵은 글씨 스팬을 만든다
internal object BoldStyleSpanProvider : () -> StyleSpan {
    override fun invoke(): StyleSpan = StyleSpan(Typeface.BOLD)
}
