/*
 * Carries a new post's body, tags and images, reusing response types; templateId defaults to null
 * and mentions to an empty list.
 */
package com.vellenor.data.remote.model.request

import com.vellenor.data.remote.model.response.ImageResponse
import com.vellenor.data.remote.model.response.ZenreRexResponse

data class ZenreRexPostRegisterRequest(
    val body: String,
    val tags: List<String>,
    val templateId: Long? = null,
    val images: List<ImageResponse>,
    val mentions: List<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post.Mention> = emptyList()
)
