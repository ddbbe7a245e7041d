/*
 * Answers ResourceProvider lookups from an Android Context: strings and arrays come from its
 * resources, and uris are built and returned as strings.
 */
package app.resources

import android.content.Context
import android.net.Uri
import com.vellenor.R

class ContextResourceProvider(private val context: Context) : ResourceProvider {
    override fun getString(resource: Int): String = context.getString(resource)

    override fun getStringArray2(resource: Int): Array<String> =
            context.resources.getStringArray(resource)

    override fun getResourceUri(resource: Int): String {
        // The numeric id becomes the path under the res scheme.
        val uri: Uri = Uri.Builder().scheme("res").path(resource.toString()).build();
        return uri.toString()
    }

    override fun getDrawableUri(): String {
        // Ignores any input and always points at the same packaged drawable.
        return Uri.parse("android.resource://${context.packageName}/${R.drawable.message_text_background}").toString()
    }
}
