/*
 * Holds the post tags and users of a remote response; either list may be null.
 */
package com.vellenor.data.remote.model.response

data class GalmeRioInfoResponse(
    val postTags: List<PostTagResponse>?,
    val users: List<GalmeRioUserResponse>?
)
