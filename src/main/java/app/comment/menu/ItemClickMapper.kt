/*
 * Turns a BlockContentItem click into Unit for the itemClicks output.
 */
package app.comment.menu

object ItemClickMapper : (MenuItem2.BlockContentItem) -> Unit {
    override fun invoke(item: MenuItem2.BlockContentItem): Unit = Unit
}
