/*
 * OkHttp request body that streams either the raw bytes behind a content uri or a JPEG thumbnail
 * of it. The constructor queries the resolver once for size and display name. contentLength,
 * contentType and writeTo then all branch on useThumbnail. Thumbnail mode reports length -1
 * because the compressed size is known only after writing.
 */
package app.resources

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.provider.OpenableColumns
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * Body that writes the content behind a uri, or a JPEG thumbnail of it.
 * @param uri the uri to read the content from
 */
class UriSource(private val resolver: ContentResolver, val uri: Uri, val useThumbnail: Boolean) :
        RequestBody() {
    /**
     * Pixel size passed to BitmapLoader.loadThumbnail as the upper bound for the square side.
     */
    val thumbnailSize = 396

    /**
     * Stays -1 and empty if the query returns no cursor or no rows.
     */
    var size: Long = -1
    var fileName: String = ""

    init {
        val cursor = resolver.query(
                uri,
                arrayOf(OpenableColumns.SIZE, OpenableColumns.DISPLAY_NAME),
                null,
                null,
                null)

        cursor?.use {
            if (cursor.moveToFirst()) {
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                // A missing column falls back to column 0.
                size = cursor.getLong(if (sizeIndex >= 0) sizeIndex else 0)
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                fileName = cursor.getString(if (nameIndex >= 0) nameIndex else 0)
            }
        }
    }

    override fun contentLength(): Long {
        return if (useThumbnail) -1 else size
    }

    override fun contentType(): MediaType? {
        if (useThumbnail) return "image/jpeg".toMediaType()
        // Returns null when the resolver knows no type or the type string does not parse.
        val mime = resolver.getType(uri) ?: return null

        return try {
            mime.toMediaType()
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    override fun writeTo(sink: BufferedSink) {
        if (useThumbnail) {
            val original: Bitmap? = BitmapLoader.loadThumbnail(uri, thumbnailSize)
            // JPEG quality 50; when loadThumbnail returns null, nothing is written and the body
            // stays empty.
            original?.compress(Bitmap.CompressFormat.JPEG, 50, sink.outputStream())

            return
        }

        // A null stream writes nothing; use closes the okio source once every byte is copied.
        val inputStream = resolver.openInputStream(uri)

        inputStream?.let { input ->
            input.source().use { source -> sink.writeAll(source) }
        }
    }
}
