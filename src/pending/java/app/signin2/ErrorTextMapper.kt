package app.signin2

object ErrorTextMapper : iu.i_2<Any, Any> {
    override fun apply(event: Any): Any {
        // Every upstream branch must deliver a String message, or this cast throws.
        val errorText = event as String
        return androidx.fragment.app.i0_2.e(errorText, "it", errorText)
    }
}
