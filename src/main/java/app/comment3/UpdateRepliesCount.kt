/*
 * Adds one to or removes one from the cached comment's reply count. With nothing cached the action
 * does nothing, and the Unit result still feeds the completion relay.
 */
package app.comment3

import io.reactivex.rxjava3.functions.Function

internal class UpdateRepliesCount(val viewModel: CommentViewModel2) :
    Function<CommentAction.UpdateNumberOfReplies, Unit> {
    override fun apply(it: CommentAction.UpdateNumberOfReplies): Unit {
        val increaseBy = if (it.isAdded) 1 else -1
        // For example, numberOfReplies 3 with isAdded false becomes 2.
        viewModel.currentContent.value?.let { content ->
            val newContent = content.copy(
                numberOfReplies = content.numberOfReplies + increaseBy
            )
            viewModel.currentContent.accept(newContent)
        }
        return Unit
    }
}
