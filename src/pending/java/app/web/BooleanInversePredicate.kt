package app.web

/**
 * Lets only false through; null or non-Boolean input throws.
 */
class BooleanInversePredicate : iu.j_2<Any?> {
    override fun test(b: Any?): Boolean {
        return !(b as Boolean)
    }

    companion object {
        val instance = BooleanInversePredicate()
    }
}
