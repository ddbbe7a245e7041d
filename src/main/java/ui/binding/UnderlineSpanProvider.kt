/*
 * Supplies a new UnderlineSpan each time it is invoked, for span-building helpers.
 */
package ui.binding

import android.text.style.UnderlineSpan

object UnderlineSpanProvider : () -> Any {
    override fun invoke(): Any = UnderlineSpan()
}
