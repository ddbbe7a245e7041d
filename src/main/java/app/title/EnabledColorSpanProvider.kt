/*
 * Singleton factory that builds a foreground colour span in the enabled colour from the shared
 * screen context, giving a new span instance on each call.
 */
package app.title

import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.resources.ScreenUtils
import com.vellenor.R

object EnabledColorSpanProvider : Function0<ForegroundColorSpan> {
    override fun invoke(): ForegroundColorSpan = ScreenUtils.context.let {
        ForegroundColorSpan(ContextCompat.getColor(it, R.color.fg_enabled))
    }
}
