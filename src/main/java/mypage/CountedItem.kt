/*
 * Contract for list entries that expose a count, a label and an expanded flag.
 */
package mypage

interface CountedItem {
    val count: Int
    fun getLabel(): String

    val isExpanded: Boolean
}
