/*
 * Click span that opens its URL, after TextFormatter normalises it, through a VIEW intent started
 * from the clicked view's context.
 */
package app.taglist

import android.content.Intent
import android.net.Uri
import android.view.View
import app.extensions.TextFormatter
import app.widget.NoUnderlineClickableSpan

class WebLinkClickSpan(val url: String) : NoUnderlineClickableSpan() {
    override fun onClick(widget: View) {
        widget.context.startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(TextFormatter.normalizeUrl(url))
        })
    }
}
