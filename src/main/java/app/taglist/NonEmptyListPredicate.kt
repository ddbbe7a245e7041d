/*
 * Reusable predicate object that is true when the given list has at least one element.
 */
package app.taglist

object NonEmptyListPredicate : (List<*>) -> Boolean {
    override fun invoke(list: List<*>): Boolean = list.isNotEmpty()
}
