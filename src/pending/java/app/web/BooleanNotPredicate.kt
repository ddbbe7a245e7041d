package app.web

/**
 * Passes only false values; null or non-Boolean input throws.
 */
class BooleanNotPredicate : iu.j_2<Any?> {
    override fun test(b: Any?): Boolean {
        return !(b as Boolean)
    }

    companion object {
        val instance = BooleanNotPredicate()
    }
}
