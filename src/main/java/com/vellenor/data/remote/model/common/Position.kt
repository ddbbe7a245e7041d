package com.vellenor.data.remote.model.common

/**
 * Where a cut comment sits on the episode image, as x and y.
 */
data class Position(
    val x: Float,
    val y: Float
)
