/*
 * Named text sizes, from H1 at 28 down to CAPTION at 10.
 */
package app.coin

enum class TextStyle2(val size: Int) {
    H1(28),
    H2(24),
    H3(22),
    H4(20),
    H5(18),
    BODY1(16),
    BODY2(14),
    BODY3(13),
    BODY4(12),
    CAPTION(10)
}
