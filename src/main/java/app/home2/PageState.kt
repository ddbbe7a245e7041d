/*
 * Page-level actions; PageSelected carries the page index, which ListTypeMapper reads as 0 to 8.
 */
package app.home2

sealed class PageState {
    data class PageSelected(val position: Int) : PageState()
}
