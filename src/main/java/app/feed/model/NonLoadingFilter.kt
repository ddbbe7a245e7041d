package app.feed.model

import app.nav.Route
import io.reactivex.rxjava3.functions.Predicate

object NonLoadingFilter : Predicate<Any> {
    override fun test(t: Any): Boolean {
        val zenreRexRoute = t as Route.HomeTab.ZenreRex
        // Every ZenreRex route passes except UserList. Input that is not a ZenreRex throws
        // ClassCastException.
        return zenreRexRoute !is Route.HomeTab.ZenreRex.UserList
    }
}
