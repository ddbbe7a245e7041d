/*
 * Carries only the image URL returned for an uploaded profile image.
 */
package com.vellenor.data.remote.model.response

data class UserProfileImageUploadResponse(
    val imageUrl: String
)
