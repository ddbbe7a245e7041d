/*
 * A stateless predicate that is true only for lists with at least one element.
 */
package zenrerex

object NonEmptyListPredicate : (List<*>) -> Boolean {
    override fun invoke(list: List<*>): Boolean = list.isNotEmpty()
}
