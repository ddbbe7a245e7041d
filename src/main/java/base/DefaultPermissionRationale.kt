package base

/**
 * Default answer to a refused permission that may still be asked again: nothing is shown, and the
 * next request asks again.
 */
object DefaultPermissionRationale : () -> Unit {
    override fun invoke() {}
}
