package com.vellenor.data.remote.model.response

/**
 * Separate from ZenreRexPostTemplateResponse.Meta, whose size is Long; the two are not
 * interchangeable.
 */
data class ZenreRexPostImageUploadResponse(
    val url: String,
    val meta: Meta
) {
    data class Meta(
        val width: Int,
        val height: Int,
        val contentType: String,
        val size: Int
    )
}
