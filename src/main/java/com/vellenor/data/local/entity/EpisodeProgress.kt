/*
 * Records a reader's image position within an episode and turns it into a completed fraction.
 */
package com.vellenor.data.local.entity

data class EpisodeProgress(
    val episodeId: Long,
    val titleId: Long,
    val readingPosition: Int, // 0부터 시작
    val totalImagesCount: Int,
) {
    /**
     * Position 4 of 10 images gives 5/10 = 0.5; results are clamped to 0..1.
     */
    fun progress(): Float =
        ((readingPosition + 1).toFloat() / totalImagesCount).let {
            if (it >= 1.0f) {
                1.0f
            } else if (it < .0f) {
                .0f
            } else {
                it
            }
        }
}
