/*
 * A no-op callback that returns Unit; CommentSaveHandler passes it to subscribeBy.
 */
package app.comment.viewmodel

object ReturnUnitSupplier : Function0<Unit> {
    override fun invoke() = Unit
}
