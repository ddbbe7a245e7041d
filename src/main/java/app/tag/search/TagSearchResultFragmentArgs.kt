/*
 * Holds the tag name for the result screen, empty when absent.
 */
package app.tag.search

data class TagSearchResultFragmentArgs(
        val tagName: String = ""
)
