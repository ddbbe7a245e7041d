/*
 * Three purchase kinds; declaration order fixes their ordinal values.
 */
package app.nav

enum class PurchaseKind {
    RENT,
    RERENT,
    EMPTYCOIN
}
