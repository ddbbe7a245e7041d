/*
 * The four tabs; InitializeTabState starts on Product by default.
 */
package app.coin2

enum class TabType {
    Product,
    Purchase,
    Campaign,
    Usage;

    companion object
}
