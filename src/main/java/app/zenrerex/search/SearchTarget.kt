/*
 * Search scopes with positions 0, 1 and 2 that match declaration order.
 */
package app.zenrerex.search

enum class SearchTarget(val position: Int) {
    ALL(0),
    POST_TAG(1),
    USER(2);

    companion object
}
