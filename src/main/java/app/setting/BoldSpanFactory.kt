/*
 * Supplies a new bold style span each time it is invoked.
 */
package app.setting

import android.graphics.Typeface
import android.text.style.StyleSpan

internal object BoldSpanFactory : () -> StyleSpan {
    override fun invoke(): StyleSpan {
        return StyleSpan(Typeface.BOLD)
    }
}
