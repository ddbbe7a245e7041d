package app.web

class BooleanNotMapper : iu.i_2<Any?, Any?> {
    override fun apply(value: Any?): Any? {
        // Inverts the flag; null or non-Boolean input throws.
        return !(value as Boolean)
    }

    companion object {
        val instance = BooleanNotMapper()
    }
}
