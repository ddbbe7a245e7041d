/*
 * Turns a BlockUserItem click into Unit for the threadClicks output.
 */
package app.comment.menu

object ThreadClickMapper : (MenuItem2.BlockUserItem) -> Unit {
    override fun invoke(item: MenuItem2.BlockUserItem): Unit = Unit
}
