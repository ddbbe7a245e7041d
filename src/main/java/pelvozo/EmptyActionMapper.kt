package pelvozo

import app.nav.NavigationEvent2
import io.reactivex.rxjava3.functions.Function

/**
 * Every Unit input becomes a Back navigation built with its default arguments.
 */
internal object EmptyActionMapper : Function<Unit, NavigationEvent2> {
    override fun apply(it: Unit): NavigationEvent2 = NavigationEvent2.Back()
}
