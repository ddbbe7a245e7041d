/*
 * Opens a tapped URL. It normalizes the URL with TextFormatter and starts an ACTION_VIEW intent
 * from the clicked widget's context.
 */
package app.cysabex

import android.content.Intent
import android.net.Uri
import android.view.View
import app.extensions.TextFormatter
import app.widget.NoUnderlineClickableSpan

class UrlClickListener(private val url: String) : NoUnderlineClickableSpan() {
    override fun onClick(widget: View) {
        val context = widget.context
        val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(TextFormatter.normalizeUrl(url)) }
        context.startActivity(intent)
    }
}
