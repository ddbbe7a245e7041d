package com.vellenor.data.local.entity

/**
 * Gallery album summary; every field defaults to empty, zero or false.
 */
data class GalleryAlbum(
    val firstImagePath: String = "",
    val albumName: String = "",
    val count: Int = 0,
    val isAllAlbum: Boolean = false,
)
