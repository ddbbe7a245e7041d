/*
 * Turns a ModifyItem click into Unit, the value sent to dismissEvents.
 */
package app.comment.menu

object ToUnitMapper : (MenuItem2.ModifyItem) -> Unit {
    override fun invoke(item: MenuItem2.ModifyItem) = Unit
}
