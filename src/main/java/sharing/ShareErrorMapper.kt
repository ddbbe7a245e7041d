package sharing

import io.reactivex.rxjava3.functions.Function

/**
 * Turns the share result into its failed flag: a sheet that was not opened is a failure.
 */
class ShareErrorMapper private constructor() : Function<Boolean, Boolean> {
    override fun apply(opened: Boolean): Boolean = !opened

    companion object {
        val instance = ShareErrorMapper()
    }
}
