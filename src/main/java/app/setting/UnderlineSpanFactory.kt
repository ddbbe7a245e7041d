/*
 * Supplies a new underline span each time it is invoked.
 */
package app.setting

import android.text.style.UnderlineSpan

internal object UnderlineSpanFactory : () -> UnderlineSpan {
    override fun invoke(): UnderlineSpan {
        return UnderlineSpan()
    }
}
