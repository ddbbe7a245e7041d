package app.pelvozo

object NavigateToPostFilter : iu.j_2<CommentEvent.ItemEvent> {
    override fun test(it: CommentEvent.ItemEvent): Boolean {
        // Reads the overriding property, so subtype constructor arguments decide.
        return it.navigateToPost
    }
}
