/*
 * Predicate that passes a post route only when its isFocusComment flag is set.
 */
package app.pelvozo

import app.nav.Route
import io.reactivex.rxjava3.functions.Predicate

object IsValidFilter : Predicate<Route.ZenreRexPost> {
  override fun test(t: Route.ZenreRexPost): Boolean {
    return t.isFocusComment
  }
}
