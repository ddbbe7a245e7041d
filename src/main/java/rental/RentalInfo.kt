package rental

/**
 * What a locked episode offers its reader: not enough coins, or a rental (first or repeated).
 */
sealed class RentalInfo {
    abstract val titleId: Long

    data class NoCoin(override val titleId: Long) : RentalInfo()

    data class Rentable(override val titleId: Long, val isFirstRent: Boolean) : RentalInfo()
}
