/*
 * A single stateless class implements many small callback, mapping and conversion interfaces with
 * fixed or one-step answers, and its companion object holds shared instances, attribute id arrays
 * and static helpers. Each instance method either casts its argument and returns one property or
 * converted value, logs a fixed cache message, returns a constant, or does nothing. The static
 * helpers write log lines under an "unknown:" tag prefix, escape the bytes of a ByteString into
 * printable text, record which SDK features appear in an exception's stack trace, and build a
 * remembered list scroll state inside a composition. The class declares no instance fields, so its
 * instances all behave the same.
 */
package app.util

import android.util.Log
import callbacks.ErrorCallback
import callbacks.ValueConverter
import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager
import com.google.android.exoplayer2.decoder.DecoderInputBuffer
import com.google.android.gms.ads.internal.util.zzbb
import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.internal.ads.a50
import com.google.android.gms.internal.ads.g02
import com.google.android.gms.internal.ads.nr0
import com.google.android.gms.internal.ads.op0
import com.google.android.gms.internal.ads.q52
import com.google.android.gms.internal.ads.ti0
import com.google.android.gms.internal.ads.vn1
import com.google.android.gms.internal.measurement.ba_2
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.vellenor.R
import com.vellenor.data.remote.model.response.ZenreRexPostRegisterResponse
import app.core.FlagDefinitions
import common.LogWriter
import common.Saveables
import app.core.ValueProvider
import filtering.Filter
import instrument.FeatureUsageReport
import json.EnumJson
import lazylist.ListScrollState
import lazylist.ListScrollStateFactory
import logging.LogSource
import mapping.MapFunction
import org.json.JSONArray
import runtime.Composer
import source.Source
import source.SourceWrapper
import java.util.Locale

class AppUtils() :
    ValueProvider,
    zzbb,
    a50,
    g02,
    nr0,
    MapFunction,
    Filter,
    ErrorCallback,
    ValueConverter {

    /**
     * The Int argument is ignored, so this builds the same object as the no-argument constructor.
     */
    constructor(value: Int) : this()

    override fun a(): Boolean = true

    override fun apply(o: Any?): Any? {
        // Throws ClassCastException for any other type, and fails on null because the cast target
        // is non-null.
        val response = o as ZenreRexPostRegisterResponse
        return response.id
    }

    override fun onFailure(message: String?, error: Throwable?) {}

    override fun c() {}

    override fun onError(error: Throwable?, message: String?, value: Float) {}

    override fun convert(o: Any?): Any? {
        // A null or non-Enum argument makes this cast throw.
        val value = o as Enum<*>
        // If toJson returns "ACTIVE" with its surrounding quotes, convert gives ACTIVE; JSON text
        // shorter than two characters makes substring throw.
        val json = EnumJson.base.toJson(value)
        // Strips the surrounding quotes of the JSON string
        return json.substring(1, json.length - 1)
    }

    override fun f(time: Long): Int = 0

    /**
     * q and flags are ignored; every call writes 4 into the buffer's field a and returns -4, so
     * the buffer is changed as a side effect.
     */
    override fun g(q: q52?, buffer: DecoderInputBuffer, flags: Int): Int {
        buffer.a = 4
        return -4
    }

    override fun test(o: Any?): Boolean {
        val s = o as String
        // Only the empty string gives true, so "  " gives false; a non-String argument makes the
        // cast throw.
        return s.length == 0
    }

    override fun zza(): Any? {
        val flags = FlagDefinitions.FLAGS
        // Returns the zze() result converted with toInt, boxed as Any?.
        return ba_2.b.zza().zze().toInt()
    }

    override fun zzb(o: Any?) {
        // The cast only checks the argument; any value that is not a Void makes it throw, and null
        // passes.
        o as Void?
        zze.zza("Notification of cache hit successful.")
    }

    /**
     * A non-op0 argument makes the cast throw before B() is reached.
     */
    override fun zza(o: Any?) {
        (o as op0).B()
    }

    override fun zza(e: Throwable) {
        // The throwable itself is not logged, only the fixed text.
        zze.zza("Notification of cache hit failed.")
    }

    companion object {
        const val NONE = 0

        /**
         * Gates recordSdkFeatureUsage, which does nothing while this stays false.
         */
        @JvmField
        var debugMode = false

        /**
         * DEFAULT, PLACEHOLDER, ENUM_SERIALIZER, DEFAULT_LISTENER and EMPTY_LISTENER are separate
         * AppUtils objects; they behave alike but are not identical under ===.
         */
        @JvmField
        val DEFAULT: AppUtils = AppUtils()

        @JvmField
        val EMPTY_INTS_B: IntArray = intArrayOf()

        @JvmField
        val EMPTY_INTS_C: IntArray = intArrayOf()

        @JvmField
        val DISPATCHER: vn1 = vn1(1)

        @JvmField
        val PLACEHOLDER: AppUtils = AppUtils()

        @JvmField
        val ADS_TASK: ti0 = ti0(2)

        @JvmField
        val ENUM_SERIALIZER: AppUtils = AppUtils()

        @JvmField
        val EMPTY_INTS_J: IntArray = intArrayOf()

        /**
         * These attribute id arrays mix platform android.R.attr ids with the app's R.attr ids,
         * each in a fixed order.
         */
        @JvmField
        val srlAttrs: IntArray = intArrayOf(R.attr.layout_srlBackgroundColor, R.attr.layout_srlSpinnerStyle)

        @JvmField
        val DEFAULT_LISTENER: AppUtils = AppUtils()

        @JvmField
        val preferenceAttrs: IntArray =
            intArrayOf(android.R.attr.summaryOn, android.R.attr.summaryOff, android.R.attr.disableDependentsState, R.attr.disableDependentsState, R.attr.summaryOff, R.attr.summaryOn)

        @JvmField
        val dialogPreferenceAttrs: IntArray =
            intArrayOf(
                android.R.attr.dialogTitle,
                android.R.attr.dialogMessage,
                android.R.attr.dialogIcon,
                android.R.attr.positiveButtonText,
                android.R.attr.negativeButtonText,
                android.R.attr.dialogLayout,
                R.attr.dialogIcon,
                R.attr.dialogLayout,
                R.attr.dialogMessage,
                R.attr.dialogTitle,
                R.attr.negativeButtonText,
                R.attr.positiveButtonText,
            )

        @JvmField
        val simpleSummaryAttrs: IntArray = intArrayOf(R.attr.useSimpleSummaryProvider)

        @JvmField
        val listPreferenceAttrs: IntArray =
            intArrayOf(android.R.attr.entries, android.R.attr.entryValues, R.attr.entries, R.attr.entryValues, R.attr.useSimpleSummaryProvider)

        /**
         * Holds the same ids as listPreferenceAttrs without its last entry.
         */
        @JvmField
        val entriesAttrs: IntArray = intArrayOf(android.R.attr.entries, android.R.attr.entryValues, R.attr.entries, R.attr.entryValues)

        @JvmField
        val EMPTY_INTS_R: IntArray = intArrayOf()

        @JvmField
        val orderingAttrs: IntArray =
            intArrayOf(
                android.R.attr.orderingFromXml,
                R.attr.initialExpandedChildrenCount,
                R.attr.orderingFromXml,
            )

        @JvmField
        val sizeAttrs: IntArray = intArrayOf(android.R.attr.maxWidth, android.R.attr.maxHeight, R.attr.maxHeight, R.attr.maxWidth)

        @JvmField
        val seekBarAttrs: IntArray =
            intArrayOf(
                android.R.attr.layout,
                android.R.attr.max,
                R.attr.adjustable,
                R.attr.min,
                R.attr.seekBarIncrement,
                R.attr.showSeekBarValue,
                R.attr.updatesContinuously,
            )

        /**
         * switchCompatAttrs and switchAttrs hold the same ten ids in the same order.
         */
        @JvmField
        val switchCompatAttrs: IntArray =
            intArrayOf(
                android.R.attr.summaryOn,
                android.R.attr.summaryOff,
                android.R.attr.disableDependentsState,
                android.R.attr.switchTextOn,
                android.R.attr.switchTextOff,
                R.attr.disableDependentsState,
                R.attr.summaryOff,
                R.attr.summaryOn,
                R.attr.switchTextOff,
                R.attr.switchTextOn,
            )

        @JvmField
        val switchAttrs: IntArray =
            intArrayOf(
                android.R.attr.summaryOn,
                android.R.attr.summaryOff,
                android.R.attr.disableDependentsState,
                android.R.attr.switchTextOn,
                android.R.attr.switchTextOff,
                R.attr.disableDependentsState,
                R.attr.summaryOff,
                R.attr.summaryOn,
                R.attr.switchTextOff,
                R.attr.switchTextOn,
            )

        @JvmField
        val EMPTY_LISTENER: AppUtils = AppUtils()

        @JvmStatic
        fun logError(tag: Class<*>, message: String) {
            // For an anonymous class simpleName is empty, so the tag is just "unknown:".
            Log.e("unknown:" + tag.simpleName, message)
        }

        @JvmStatic
        fun logErrorFormat(tag: Class<*>, message: String, vararg values: Any?) {
            // A null Locale makes String.format apply no localization; too few values for the
            // placeholders throws MissingFormatArgumentException, while extra values are ignored.
            Log.e("unknown:" + tag.simpleName, String.format(null as Locale?, message, *values))
        }

        @JvmStatic
        fun escapeBytes(bytes: ByteString): String {
            // Walks the bytes by index, so the output has at least one character per byte and up
            // to four for an escaped one.
            val builder = StringBuilder(bytes.size())
            for (i in 0 until bytes.size()) {
                val b: Byte = bytes.d(i)
                when (b.toInt()) {
                    // Double quote, single quote and backslash get a leading backslash.
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("")
                    8 -> builder.append("")
                    9 -> builder.append("")
                    10 -> builder.append("")
                    11 -> builder.append("")
                    12 -> builder.append("")
                    13 -> builder.append("")
                    else -> if (b >= 32 && b <= 126) {
                        builder.append(b.toInt().toChar())
                    } else {
                        // Octal escape for non-printable bytes
                        builder.append('\\')
                        // Adding 48, the code of '0', turns each 3-bit group into a digit; byte -1
                        // gives (-1 ushr 6 and 3)=3, (ushr 3 and 7)=7 and (and 7)=7, so \377, and
                        // byte 127 gives \177.
                        builder.append(((b.toInt() ushr 6 and 3) + 48).toChar())
                        builder.append(((b.toInt() ushr 3 and 7) + 48).toChar())
                        builder.append(((b.toInt() and 7) + 48).toChar())
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun recordSdkFeatureUsage(e: Throwable?) {
            // Both a set debugMode and a non-null throwable are needed; otherwise nothing is
            // recorded.
            if (debugMode && e != null) {
                val features = HashSet<String>()
                for (element in e.stackTrace) {
                    val className = element.className
                    // Fills the feature prefix table on first use
                    val mapping = synchronized(FeatureManager.b) {
                        val map = FeatureManager.a
                        if (map.isEmpty()) {
                            map[FeatureManager.Feature.AAM] = arrayOf("com.facebook.appevents.aam.")
                            map[FeatureManager.Feature.CodelessEvents] = arrayOf("com.facebook.appevents.codeless.")
                            map[FeatureManager.Feature.ErrorReport] = arrayOf("com.facebook.internal.instrument.errorreport.")
                            map[FeatureManager.Feature.AnrReport] = arrayOf("com.facebook.internal.instrument.anrreport.")
                            map[FeatureManager.Feature.PrivacyProtection] = arrayOf("com.facebook.appevents.ml.")
                            map[FeatureManager.Feature.SuggestedEvents] = arrayOf("com.facebook.appevents.suggestedevents.")
                            map[FeatureManager.Feature.RestrictiveDataFiltering] =
                                arrayOf("com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager")
                            map[FeatureManager.Feature.IntelligentIntegrity] =
                                arrayOf("com.facebook.appevents.integrity.IntegrityManager")
                            map[FeatureManager.Feature.EventDeactivation] = arrayOf("com.facebook.appevents.eventdeactivation.")
                            map[FeatureManager.Feature.OnDeviceEventProcessing] =
                                arrayOf("com.facebook.appevents.ondeviceprocessing.")
                            map[FeatureManager.Feature.IapLogging] = arrayOf("com.facebook.appevents.iap.")
                            map[FeatureManager.Feature.Monitoring] = arrayOf("com.facebook.internal.logging.monitor")
                        }
                        map
                    }
                    var featureKey = FeatureManager.Feature.Unknown
                    // The first prefix match in the map's iteration order wins, and the labeled
                    // break leaves both loops; a frame in com.facebook.appevents.iap.SomeClass
                    // resolves to IapLogging.
                    search@ for ((key, value) in mapping) {
                        for (subClass in value) {
                            if (className.startsWith(subClass)) {
                                featureKey = key
                                break@search
                            }
                        }
                    }
                    // Frames that match no prefix keep Unknown and are skipped.
                    if (featureKey != FeatureManager.Feature.Unknown) {
                        // Each matching frame stores the SDK version under the feature's key, so
                        // repeated frames rewrite the same key; apply() writes asynchronously.
                        val sharedPreferences = FacebookSdk.getApplicationContext()
                            .getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0)
                        val editor = sharedPreferences.edit()
                        editor.putString(featureKey.toKey(), FacebookSdk.getSdkVersion()).apply()
                        // The HashSet keeps each feature once, however many frames matched it.
                        features.add(featureKey.toString())
                    }
                }
                // The report is saved only with automatic app event logging on and at least one
                // feature found.
                if (FacebookSdk.getAutoLogAppEventsEnabled() && features.isNotEmpty()) {
                    val featureSet = JSONArray(features)
                    FeatureUsageReport(featureSet).save()
                }
            }
        }

        @JvmStatic
        fun isWarnEnabled(level: Int): Boolean {
            // Levels 5 and above give true, so isWarnEnabled(2) is false and isWarnEnabled(5) is
            // true.
            return 5 <= level
        }

        @JvmStatic
        fun rememberZeroState(composer: Composer): ListScrollState {
            // Every startGroup here needs its matching endGroup in the same order, or the
            // composer's group structure is broken.
            composer.startGroup(1470655220)
            val inputs = arrayOfNulls<Any>(0)
            val saver = ListScrollState.SAVER
            composer.startGroup(511388516)
            val changed = composer.changed(0) or composer.changed(0)
            var factory = composer.rememberedValue()
            // The factory is created on the first composition, or when changed reports true, and
            // stored so later recompositions reuse it.
            if (changed || factory === Composer.Companion.EMPTY) {
                factory = ListScrollStateFactory(0, 0)
                composer.updateRememberedValue(factory)
            }
            composer.endGroup()
            // rememberSaveable with no inputs and ListScrollState.SAVER keeps one state across
            // recompositions and restores it through the saver.
            val state = Saveables.rememberSaveable(inputs, saver, factory as () -> Any?, composer, 4) as ListScrollState
            // Closing the outer group only after rememberSaveable keeps that call inside the
            // group.
            composer.endGroup()
            return state
        }

        @JvmStatic
        fun createRowColumnPolicy(
            orientation: LayoutOrientation,
            arrangement: Function5<*, *, *, *, *, *>,
            spacing: Float,
            crossAxisSize: CrossAxisSize,
            crossAxisAlignment: CrossAxisAlignment?,
        ): RowColumnLayoutPolicy {
            // All arguments pass through unchanged to the policy constructor.
            return RowColumnLayoutPolicy(orientation, arrangement, spacing, crossAxisSize, crossAxisAlignment)
        }

        @JvmStatic
        fun logVerbose(message: String, first: Any?, second: Any?, third: Any?) {
            if (isWarnEnabled(2)) {
                String.format(null as Locale?, message, first, second, third)
            }
        }

        @JvmStatic
        fun Source.wrap(): SourceWrapper {
            // Declared in the companion, so it is callable as source.wrap() where the companion's
            // members are in scope.
            return SourceWrapper(this)
        }

        @JvmStatic
        fun logWarningWithThrowable(tag: Class<*>, message: String, exception: Exception) {
            // Passes level 5, the lowest level isWarnEnabled accepts, and uses the bare simple
            // name without the "unknown:" prefix.
            LogWriter.write(
                5,
                tag.simpleName,
                message,
                exception
            )
        }

        @JvmStatic
        fun logWarningFormat(tag: Class<*>, message: String, vararg values: Any?) {
            Log.w("unknown:" + tag.simpleName, String.format(null as Locale?, message, *values))
        }

        @JvmStatic
        fun logWarningWithException(e: Exception, message: String, vararg values: Any?) {
            // This check is always true, since isWarnEnabled(5) holds; the message is formatted
            // first and logged under LogSource's simple name.
            if (isWarnEnabled(5)) {
                logWarningWithThrowable(LogSource::class.java, String.format(null as Locale?, message, *values), e)
            }
        }

        @JvmStatic
        fun logWarningTagged(tag: String, message: String, vararg values: Any?) {
            // The given tag string is used as is after the "unknown:" prefix.
            Log.w("unknown:" + tag, String.format(null as Locale?, message, *values))
        }

        @JvmStatic
        fun logErrorTagged(tag: String, message: String, vararg values: Any?) {
            Log.e("unknown:" + tag, String.format(null as Locale?, message, *values))
        }
    }
}
