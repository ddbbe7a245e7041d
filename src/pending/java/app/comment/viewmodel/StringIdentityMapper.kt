package app.comment.viewmodel

object StringIdentityMapper : iu.i_2<String, Any> {
    /**
     * Returns the string unchanged, widened to Any for the stream type.
     */
    override fun apply(it: String) = it
}
