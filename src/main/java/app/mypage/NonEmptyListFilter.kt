/*
 * Function that passes only non-empty lists; input that is not a List fails the cast.
 */
package app.mypage

internal object NonEmptyListFilter : (Any?) -> Any? {

    override fun invoke(p1: Any?): Boolean {
        return (p1 as List<Any>).isNotEmpty()
    }
}
