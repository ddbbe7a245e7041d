/*
 * Gathers many unrelated interface implementations and static helpers in one class. Most lifecycle
 * overrides are empty, and the others cast their untyped arguments and build a pair, a map, a
 * config value or an analytics event. The companion holds several separate instances, a lazily
 * created singleton reached through getInstance, and stateless helpers: run penalties on a byte
 * matrix, radix checks, case-insensitive character comparison and mapping Kotlin classes to Java
 * classes. Apart from the mutable instance field, the helpers share no state.
 */
package app.analytics5

import androidx.appcompat.widget.d_2
import androidx.appcompat.widget.e1_2
import app.analytics.events.AppsFlyerEventEntity
import app.core.FlagDefinitions
import app.core.ValueProvider
import com.facebook.FacebookSdk
import com.facebook.internal.f0_2
import com.google.android.gms.internal.ads.ob2
import com.google.android.gms.internal.ads.vi0
import com.google.android.gms.internal.measurement.ba_2
import com.vellenor.data.local.entity.Title
import crash.CrashShield
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

open class AnalyticsHelpers :
    DividerComposables,
    ValueProvider,
    com.facebook.internal.l_2.a_2,
    com.google.gson.internal.i_2,
    g7.g0_2,
    iu.b_2,
    iu.i_2 {
    override fun onAttach() {
    }

    override fun apply(
        t: Any?,
        u: Any?,
    ): Any {
        // A t that is not a Number, or a u that is not a List, throws ClassCastException.
        val index = (t as Number).toInt()
        val result = u as List<*>
        // Returns a Pair, so for example (2, listOf(a)) gives 2 to [a].
        return index to result
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStop() {
        // no op
    }

    @Throws(h7.b_2::class)
    override fun e(
        input: h7.c_2,
        f: Float,
    ): Any = g7.o_2.b(input, f)

    override fun f(enabled: Boolean) {
        // When disabled, nothing is read and nothing is scheduled.
        if (enabled) {
            // Reading these static fields makes sure their classes are initialized.
            val registry = t9.d_2.a
            // The task is only submitted when CrashShield does not already report a crash for
            // t9.d_2.
            if (!CrashShield.isCrashing(t9.d_2::class.java)) {
                try {
                    val task = t9.g_2.a
                    val flag = f0_2.a
                    try {
                        FacebookSdk.getExecutor().execute(task)
                    } catch (e: Exception) {
                    }
                } catch (e: Throwable) {
                    // Anything thrown outside the executor call goes to CrashShield, keyed by
                    // t9.d_2, and is not rethrown.
                    CrashShield.handleThrowable(t9.d_2::class.java, e)
                }
            }
        }
    }

    override fun onDetach() {
    }

    override fun onClear() {
    }

    override fun onRelease() {
    }

    /**
     * Each call returns a new, empty mutable map, so callers never share it.
     */
    override fun j(): Any = mutableMapOf<Any?, Any?>()

    override fun getConfig(): Any {
        // Reading the list makes sure FlagDefinitions is initialized.
        val definitions = FlagDefinitions.all
        return ba_2.b.zza_4().zzl()
    }

    override fun apply(title: Any): Any {
        // Any argument that is not a Title throws ClassCastException.
        val t = title as Title
        val params =
            mapOf(
                "af_content_name" to t.name,
                "af_content_genres" to t.genres,
            )
        // The event carries the title's name and genres under the two AppsFlyer parameter keys.
        return AppsFlyerEventEntity("af_pick_title", params)
    }

    companion object {
        @JvmField
        var instance: AnalyticsHelpers? = null

        @JvmField
        val defaultHelpers = AnalyticsHelpers()

        @JvmField
        val sharedHelpers = AnalyticsHelpers()

        @JvmField
        val adsHelper = vi0(1)

        @JvmField
        val disabledState = e2.h_2(false)

        @JvmField
        val commonHelpers = AnalyticsHelpers()

        @JvmField
        val mainHelpers = AnalyticsHelpers()

        @JvmField
        val NONE = m0.e_2(10, "NONE")

        @JvmField
        val PENDING = m0.e_2(10, "PENDING")

        @JvmField
        val globalHelpers = AnalyticsHelpers()

        /**
         * A null value is replaced by nf.b_2.W before the flow is created.
         */
        @JvmStatic
        fun createStateFlow(value: Any?): jw.q0_2<Any?> = jw.q0_2(value ?: nf.b_2.W)

        // Adds a penalty for every run of five or more equal cells along the rows or the columns.
        @JvmStatic
        fun runPenalty(
            matrix: ob2,
            horizontal: Boolean,
        ): Int {
            // Horizontal mode walks rows, reading c rows of b cells each; vertical mode swaps the
            // two so that it walks columns.
            val outer = if (horizontal) matrix.c else matrix.b
            val inner = if (horizontal) matrix.b else matrix.c
            val cells = matrix.d as Array<ByteArray>
            var penalty = 0
            for (i in 0 until outer) {
                // Starting from -1 means the first cell sets runLength to 1 whether or not it
                // matches.
                var previous: Byte = -1
                var runLength = 0
                for (j in 0 until inner) {
                    val cell = if (horizontal) cells[i][j] else cells[j][i]
                    if (cell == previous) {
                        runLength++
                    } else {
                        if (runLength >= 5) {
                            // The finished run's length is handed to d_2.a along with the running
                            // penalty, for example 7 for seven equal cells followed by a different
                            // one.
                            penalty = d_2.a(runLength, -5, 3, penalty)
                        }
                        runLength = 1
                        previous = cell
                    }
                }
                // A run that reaches the end of the row or column has no different cell to close
                // it, so it is scored here.
                if (runLength >= 5) {
                    penalty = d_2.a(runLength, -5, 3, penalty)
                }
            }
            return penalty
        }

        @JvmStatic
        fun throwIfNull(
            value: Any?,
            message: String?,
        ) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            // Both ends are inclusive: 2 and 36 pass, while 1 or 37 throws.
            if (!IntRange(2, 36).contains(radix)) {
                throw IllegalArgumentException(
                    e1_2.c("radix ", radix, " was not in valid range ").append(IntRange(2, 36)).toString(),
                )
            }
        }

        @JvmStatic
        fun charEquals(
            first: Char,
            second: Char,
            ignoreCase: Boolean,
        ): Boolean {
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val upper = Character.toUpperCase(first)
            val otherUpper = Character.toUpperCase(second)
            // Lowering the uppercased forms as well catches characters whose upper and lower case
            // mappings do not round-trip to the same uppercase.
            return upper == otherUpper || Character.toLowerCase(upper) == Character.toLowerCase(otherUpper)
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): AnalyticsHelpers = instance ?: AnalyticsHelpers().also { instance = it }

        @JvmStatic
        fun javaClassOf(kClass: KClass<*>): Class<*> = (kClass as ClassBasedDeclarationContainer).jClass

        @JvmStatic
        fun javaObjectTypeOf(kClass: KClass<*>): Class<*> {
            var type: Class<*> = (kClass as ClassBasedDeclarationContainer).jClass
            // Reference types are returned as they are; only primitives are mapped to their box
            // classes, for example int to java.lang.Integer.
            if (!type.isPrimitive) {
                return type
            }
            type =
                when (type.name) {
                    "double" -> java.lang.Double::class.java
                    "int" -> java.lang.Integer::class.java
                    "byte" -> java.lang.Byte::class.java
                    "char" -> java.lang.Character::class.java
                    "long" -> java.lang.Long::class.java
                    "void" -> java.lang.Void::class.java
                    "boolean" -> java.lang.Boolean::class.java
                    "float" -> java.lang.Float::class.java
                    "short" -> java.lang.Short::class.java
                    else -> type
                }
            return type
        }

        @JvmStatic
        fun isWhitespaceChar(c: Char): Boolean = Character.isWhitespace(c) || Character.isSpaceChar(c)
    }
}
