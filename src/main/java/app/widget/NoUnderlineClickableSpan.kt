/*
 * Keeps ClickableSpan's default drawing except the underline, and final stops subclasses from
 * changing this.
 */
package app.widget

import android.text.TextPaint
import android.text.style.ClickableSpan

// underline 없이 그려지는 ClickableSpan.
abstract class NoUnderlineClickableSpan : ClickableSpan() {
    final override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)

        // Must come after super, which turns the underline on.
        ds.isUnderlineText = false
    }
}
