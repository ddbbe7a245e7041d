package pelvozo

import io.reactivex.rxjava3.functions.Function

/**
 * Always yields false, whatever keyboard state the event reports.
 */
object FalseMapper4: i_2<ComposeEvent.KeyboardStateChanged, Boolean> {
    override fun apply(it: ComposeEvent.KeyboardStateChanged): Boolean = false
}
