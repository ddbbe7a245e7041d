/*
 * Full-size overlay that inflates an error layout with retry and back controls and underlines the
 * back label. It moves itself to the front of its parent and puts a click listener on its own
 * background. Callers supply behaviour through setRetryAndBackListeners.
 */
package app.widget

import android.content.Context
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import app.extensions.highlightText
import com.vellenor.R

open class NetworkErrorView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    val root = LayoutInflater.from(context).inflate(R.layout.view_network_error, this, true)
    val retryButton = root.findViewById<View>(R.id.btn_retry)
    val backButton = root.findViewById<AppCompatTextView>(R.id.btn_back)

    init {
        // Attaching returns this view, so the match-parent params apply to the overlay itself.
        root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        backButton.text = context.getString(R.string.network_error_back)
            .highlightText(UnderlineSpanFactory)
        bringToFront()
        // Any click listener makes the view clickable, so taps on the background are consumed
        // here.
        setOnClickListener(FirstNoopClickListener())
    }

    fun setRetryAndBackListeners(onRetry: () -> Unit, onBack: () -> Unit) {
        retryButton.setOnClickListener { onRetry() }
        backButton.setOnClickListener { onBack() }
    }

    /**
     * Returns a new UnderlineSpan on each call and serves as the span factory for highlightText.
     */
    object UnderlineSpanFactory : () -> UnderlineSpan {
        override fun invoke(): UnderlineSpan = UnderlineSpan()
    }
}
