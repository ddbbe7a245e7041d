/*
 * Ignores the hot ZenreRex tab route and returns the RECOMMEND type's typeName in upper case.
 */
package app.pelvozo

import app.nav.Route
import app.zenrerex.ZenreRexType
import io.reactivex.rxjava3.functions.Function

object RecommendTypeNameProvider : Function<Route.HomeTab.ZenreRex.ZenreRexHot, String> {
  override fun apply(t: Route.HomeTab.ZenreRex.ZenreRexHot): String {
    return ZenreRexType.RECOMMEND.typeName.uppercase()
  }
}
