/*
 * For each id in a DeletePostList intent, removes from followerRelay's current list every item
 * whose text equals that id as a Long string, then pushes the new list back. This happens once per
 * id.
 */
package app.feed.model

internal class RemoveFollowerConsumer(
    private val viewModel: PostTagViewModel,
) : iu.i_2<Any?, Any?> {
    override fun apply(value: Any?): Any {
        value as ZenreRexIntent.DeletePostList
        value.postIds.forEach { id ->
            val postId = id.toLong()
            viewModel.followerRelay.G()?.let { current ->
                val mutated = current.toMutableList().apply {
                    removeIf { item -> item.text == postId.toString() }
                }
                viewModel.followerRelay.accept(mutated)
            }
        }
        return Unit
    }
}
