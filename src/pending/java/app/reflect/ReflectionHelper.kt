/*
 * Covers class lookup, public method lookup and invocation. Each method checks the shield first.
 * Expected reflection failures then return null quietly, while any other throwable is recorded
 * with CrashShield before returning null.
 */
package app.reflect

import crash.CrashShield
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Reflection helpers with intentionally silent error handling.
 *
 * Lookup and invocation failures return null. If CrashShield has silenced this
 * component, the methods are no-ops and return null.
 */
object ReflectionHelper {
    fun forName(className: String): Class<*>? {
        if (CrashShield.isSilenced(ReflectionHelper::class.java)) return null
        return try {
            Class.forName(className)
        } catch (ignored: ClassNotFoundException) {
            // A missing class is an expected outcome, so it is not recorded.
            null
        } catch (t: Throwable) {
            CrashShield.recordCrash(ReflectionHelper::class.java, t)
            null
        }
    }

    fun findMethod(clazz: Class<*>, methodName: String, vararg parameterTypes: Class<*>): Method? {
        if (CrashShield.isSilenced(ReflectionHelper::class.java)) return null
        return try {
            // getMethod finds only public methods, inherited ones included, and needs exactly
            // matching parameter types.
            clazz.getMethod(methodName, *parameterTypes)
        } catch (ignored: NoSuchMethodException) {
            null
        } catch (t: Throwable) {
            CrashShield.recordCrash(ReflectionHelper::class.java, t)
            null
        }
    }

    fun invokeMethod(
        clazz: Class<*>,
        receiver: Any?,
        method: Method,
        vararg args: Any?
    ): Any? {
        if (CrashShield.isSilenced(ReflectionHelper::class.java)) return null
        return try {
            @Suppress("UNCHECKED_CAST")
            val castReceiver = if (receiver != null) clazz.cast(receiver) else null
            method.invoke(castReceiver, *args)
        } catch (ignored: IllegalAccessException) {
            null
        } catch (ignored: InvocationTargetException) {
            null
        } catch (t: Throwable) {
            CrashShield.recordCrash(ReflectionHelper::class.java, t)
            null
        }
    }
}
