/*
 * Contract for a text entry that also reports an integer level.
 */
package mypage

interface TextItem {
    val text: String

    fun getLevel(): Int
}
