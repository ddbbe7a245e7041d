/*
 * Closed set of three filter modes, two of them grouped, which FilterFragment maps to search
 * actions.
 */
package app.ui.filter

sealed class FilterOption {
    object Default: FilterOption()

    sealed class Grouped: FilterOption() {
        object GroupedFirst: Grouped()
        object GroupedSecond: Grouped()
    }
}
