package app.feed.model

import app.zenrerex.ZenreRexType
import app.nav.Route

internal object RecommendListTypeMapper : iu.i_2<Any?, Any?> {
    override fun apply(value: Any?): Any {
        value as Route.HomeTab.ZenreRex.ZenreRexHot
        // The hot tab route always selects the RECOMMEND list type.
        return ZenreRexType.RECOMMEND
    }
}
