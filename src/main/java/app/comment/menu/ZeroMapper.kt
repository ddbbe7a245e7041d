/*
 * Every SaveImageItem click becomes the constant 0 sent to replyClicks.
 */
package app.comment.menu

object ZeroMapper :
    (MenuItem2.SaveImageItem) -> Int {
    override fun invoke(item: MenuItem2.SaveImageItem) = 0
}
