package app.pelvozo

import app.nav.Route
import iu.j_2

object IsValidFilter : j_2<Route.ZenreRexPost> {
  override fun test(t: Route.ZenreRexPost): Boolean {
    // A route passes only when its isFocusComment flag is true.
    return t.isFocusComment
  }
}
