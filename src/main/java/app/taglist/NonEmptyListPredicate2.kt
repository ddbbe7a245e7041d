/*
 * Tests whether a list of any element type holds at least one element.
 */
package app.taglist

object NonEmptyListPredicate2 : Function1<List<*>, Boolean> {
    override fun invoke(p1: List<*>): Boolean {
        return p1.isNotEmpty()
    }
}
