/*
 * Builds a view log for the zenrerexList page from a ZenreRexType, with listType set to its
 * typeName in upper case.
 */
package app.feed.model

import app.analytics.events.LogEntity
import app.zenrerex.ZenreRexType
import java.util.Locale

internal object ListTypeViewMapper : iu.i_2<Any?, Any?> {
    override fun apply(value: Any?): Any? {
        val listType = value as ZenreRexType
        // Locale.ROOT keeps the upper-casing rule the same across device locales.
        return LogEntity(
            logType = LogEntity.LogType.View,
            page = "zenrerexList",
            props = mapOf(
                "listType" to listType.typeName.uppercase(Locale.ROOT)
            )
        )
    }
}
