/*
 * Pairs a content type name with a numeric content id.
 */
package com.vellenor.domain.usecase.web

import androidx.annotation.Keep
import java.util.Locale

@Keep
data class ContentParam(
    val contentType: String,
    val contentId: Long
) {
    enum class ContentType {
        TITLE,
        EPISODE,
        INTERVIEW
    }

    /**
     * The match ignores case, so "episode" gives EPISODE; an unknown name makes valueOf throw
     * IllegalArgumentException.
     */
    fun type(): ContentType = ContentType.valueOf(contentType.uppercase(Locale.ENGLISH))
}
