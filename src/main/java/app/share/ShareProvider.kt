/*
 * Share target contract: a result listener plus the path, text and image a share carries.
 */
package app.share

import app.nav.ResultListener

interface ShareProvider: ResultListener {
    data class ShareParam(
        val path: String,
        val title: String,
        val description: String,
        val imageUrl: String
    )
}
