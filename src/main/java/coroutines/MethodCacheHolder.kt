/*
 * Holds an optional cache of three reflective Method handles, plus a shared instance whose handles
 * are all null.
 */
package coroutines

import java.lang.reflect.Method

object MethodCacheHolder {
    val empty =
        MethodCache(null, null, null)
    var cache: MethodCache? =
        null

    class MethodCache(
        val getModule: Method?,
        val getDescriptor: Method?,
        val getSourceFile: Method?
    )
}
