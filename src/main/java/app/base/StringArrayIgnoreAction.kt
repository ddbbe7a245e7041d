package app.base

/**
 * Ignores the given permissions.
 */
object StringArrayIgnoreAction : (Array<String>) -> Unit {
    /**
     * Accepts any array, including an empty one, and has no side effects.
     */
    override fun invoke(permissions: Array<String>) {
        // no op
    }
}
