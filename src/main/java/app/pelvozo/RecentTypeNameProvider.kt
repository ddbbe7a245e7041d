/*
 * Ignores the default ZenreRex tab route and returns the RECENT type's typeName in upper case.
 */
package app.pelvozo

import app.nav.Route
import app.zenrerex.ZenreRexType
import io.reactivex.rxjava3.functions.Function

object RecentTypeNameProvider : Function<Route.HomeTab.ZenreRex.ZenreRexDefault, String> {
  override fun apply(t: Route.HomeTab.ZenreRex.ZenreRexDefault): String {
    return ZenreRexType.RECENT.typeName.uppercase()
  }
}
