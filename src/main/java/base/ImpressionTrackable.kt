package base

/**
 * A screen that tracks impressions while it shows (my page's banners) and stops when it leaves.
 */
interface ImpressionTrackable {
    fun cancelImpressionTracking()
}
