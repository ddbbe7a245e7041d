/*
 * Serializable gallery image; Java serialization also needs the optional ImageResponse to be
 * serializable when it is set.
 */
package com.vellenor.data.local.entity

import com.vellenor.data.remote.model.response.ImageResponse
import java.io.Serializable

data class GalleryImage(
    val url: String,
    val albumName: String = "",
    val dateTime: String = "",
    val imageResponse: ImageResponse? = null,
) : Serializable
