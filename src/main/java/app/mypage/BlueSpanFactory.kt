/*
 * Supplies a new foreground span in the app's blue color, resolved from ScreenUtils.context on
 * each call; PickTitleViewHolder passes it to TextHighlighter.
 */
package app.mypage

import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.resources.ScreenUtils
import com.vellenor.R

internal object BlueSpanFactory : () -> Any {
    override fun invoke(): Any {
        return ForegroundColorSpan(ContextCompat.getColor(ScreenUtils.context, R.color.blue))
    }
}
