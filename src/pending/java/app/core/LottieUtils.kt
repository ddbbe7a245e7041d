/*
 * Bundles several unrelated helpers into one stateless class whose interface overrides mostly
 * return fixed values, plus a companion of shared constants and static functions. The main working
 * path is loadComposition. It gets a Lottie task from createFetchTask, which picks a factory call
 * by the kind of composition source. It then suspends until that task succeeds or fails. Finally
 * it fills in missing typefaces and bitmaps from the app's assets on the IO dispatcher. The
 * companion also holds separately created instances of the class, two property-name tables, a
 * card-view attribute array and small helpers for paths, typeface styles and completion results.
 */
package app.core

import android.R
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight
import cache.FrameCache
import callback.Callback
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.google.android.gms.internal.ads.af_2
import com.google.android.gms.internal.ads.bf_2
import com.google.android.gms.internal.ads.fd2
import com.google.android.gms.internal.ads.fs0
import com.google.android.gms.internal.ads.id2
import com.google.android.gms.internal.ads.kf
import com.google.android.gms.internal.ads.nr0
import com.google.android.gms.internal.ads.wa0
import com.google.android.gms.internal.ads.xi0
import com.google.android.gms.internal.measurement.ib_2
import com.vellenor.data.remote.model.response.ZenreRexPostRegisterResponse
import com.vellenor.R as AppR
import coroutines.FailedCompletion
import frame.FrameRef
import functions.Filter
import functions.Mapper
import java.io.FileInputStream
import java.io.IOException
import java.util.zip.ZipInputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

/**
 * Most overrides do nothing or return a constant, so an instance acts as an empty frame cache, a
 * mapper that yields -1 for any response, and a filter that passes only non-empty lists.
 */
class LottieUtils : WebViewProviderBridge, bf_2, id2, fd2, wa0, nr0, FrameCache, Callback,
    Mapper<ZenreRexPostRegisterResponse, Long>, Filter<List<*>> {

    override fun onFrameRendered(frameNumber: Int, frame: FrameRef?) {}

    override fun apply(response: ZenreRexPostRegisterResponse): Long = -1L

    override fun getFallbackFrame(): FrameRef? = null

    override fun onFramePrepared(frameNumber: Int, frame: FrameRef?) {}

    override fun clear() {}

    override fun getReusableFrame(): FrameRef? = null

    /**
     * Always false, matching getCachedFrame, getReusableFrame and getFallbackFrame returning null,
     * because the frame callbacks never store anything.
     */
    override fun contains(frameNumber: Int): Boolean = false

    override fun getSupportedFeatures(): Array<String> = EMPTY_STRING_ARRAY

    override fun getCachedFrame(frameNumber: Int): FrameRef? = null

    /**
     * Throws on every call, so no caller may ask this class for a converter.
     */
    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        throw UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily")
    }

    /**
     * Only size is checked, so an empty list gives false while a list holding a single null gives
     * true.
     */
    override fun test(list: List<*>): Boolean = list.isNotEmpty()

    override fun zza_5() {}

    override fun zza_4(): Any? {
        // Reading the flag list makes sure its class is initialized first.
        val flags = MeasurementFlags.ALL_FLAGS
        return ib_2.b.zza_4().zzc()
    }

    override fun zza_3(o: Any?) {
        (o as fs0).zzb()
    }

    override fun zza(): Array<af_2> = arrayOf(kf())

    companion object {

        // Cache key meaning "derive the key from the composition source".
        private const val DEFAULT_CACHE_KEY = "__LottieInternalDefaultCacheKey__"

        @JvmField
        val INSTANCE = LottieUtils()

        @JvmField
        val USER_PROPERTY_NAMES = arrayOf(
            "firebase_last_notification", "first_open_time", "first_visit_time",
            "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install",
            "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number",
            "ga_session_id", "last_gclid", "session_number", "session_id"
        )

        // Both arrays have 15 entries, so any index valid in one is valid in the other.
        @JvmField
        val USER_PROPERTY_SHORT_NAMES = arrayOf(
            "_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa",
            "_sno", "_sid", "_lgclid", "_sno", "_sid"
        )

        // Each of these fields is a separate object, but they behave identically because the class
        // holds no instance state.
        @JvmField
        val NO_OP_FRAME_CACHE = LottieUtils()

        @JvmField
        val WEBVIEW_PROVIDER_FACTORY = LottieUtils()

        @JvmField
        val ADS_COMPONENT = xi0(3)

        // Shared zero-length array, so getSupportedFeatures reports no features without allocating
        // on each call.
        @JvmField
        val EMPTY_STRING_ARRAY = arrayOf<String>()

        @JvmField
        val RESPONSE_MAPPER = LottieUtils()

        // Holds 13 attribute ids, mixing platform and app attributes. Where this is passed to
        // obtainStyledAttributes, each value's index in the result equals its position here, so
        // reordering shifts every index.
        @JvmField
        val CARD_VIEW_ATTRS = intArrayOf(
            R.attr.minWidth, R.attr.minHeight,
            AppR.attr.cardBackgroundColor, AppR.attr.cardCornerRadius,
            AppR.attr.cardElevation, AppR.attr.cardMaxElevation,
            AppR.attr.cardPreventCornerOverlap, AppR.attr.cardUseCompatPadding,
            AppR.attr.contentPadding, AppR.attr.contentPaddingBottom,
            AppR.attr.contentPaddingLeft, AppR.attr.contentPaddingRight,
            AppR.attr.contentPaddingTop
        )

        @JvmField
        val NON_EMPTY_FILTER = LottieUtils()

        // For example, "img" becomes "/img", "/img" is returned unchanged, and null, "" or "  "
        // give null.
        @JvmStatic
        fun ensureLeadingSlash(path: String?): String? = when {
            path.isNullOrBlank() -> null
            !path.startsWith('/') -> "/$path"
            else -> path
        }

        @JvmStatic
        suspend fun loadComposition(
            context: Context,
            source: LottieCompositionSpec,
            cacheKey: String?,
            imageFolder: String?,
            fontFolder: String?,
            taskKey: String?
        ): LottieComposition {
            // Throws IllegalArgumentException with this message when no task comes back. Only the
            // File branch with useFile true returns null, and this call passes false.
            val lottieTask = requireNotNull(createFetchTask(context, source, taskKey, false)) {
                "Unable to create parsing task for $source."
            }
            // The isCompleted checks stop a second resume if both listeners, or one listener
            // twice, fire after the coroutine has already resumed.
            val composition = suspendCancellableCoroutine<LottieComposition> { continuation ->
                lottieTask.addListener { result ->
                    if (!continuation.isCompleted) continuation.resume(result)
                }
                lottieTask.addFailureListener { error ->
                    if (!continuation.isCompleted) continuation.resumeWithException(error)
                }
            }
            // Asset reads block, so both loading steps run on the IO dispatcher. Each step is
            // skipped when the composition declares no fonts or no images.
            if (composition.fonts.isNotEmpty()) {
                withContext(Dispatchers.IO) {
                    loadFonts(context, composition, fontFolder)
                }
            }
            if (composition.images.isNotEmpty()) {
                withContext(Dispatchers.IO) {
                    loadImages(context, composition, imageFolder, fontFolder)
                }
            }
            return composition
        }

        // Only fonts without a typeface are loaded. With folder "fonts/" and family "Roboto" the
        // path is "fonts/Roboto.ttf"; a null folder gives "Roboto.ttf". Any failure leaves the
        // typeface null instead of aborting the loop.
        private fun loadFonts(context: Context, composition: LottieComposition, folder: String?) {
            for (font in composition.fonts.values) {
                if (font.typeface != null) continue
                font.typeface = try {
                    Typeface.createFromAsset(context.assets, folder.orEmpty() + font.family + ".ttf")
                } catch (e: Exception) {
                    null
                }
            }
        }

        // Bitmaps already set are kept. Otherwise the image folder is tried first and the second
        // folder only when that decode yields null.
        private fun loadImages(
            context: Context,
            composition: LottieComposition,
            imageFolder: String?,
            fallbackFolder: String?
        ) {
            for (asset in composition.images.values) {
                if (asset.bitmap != null) continue
                asset.bitmap = decodeAsset(context, imageFolder, asset.fileName)
                    ?: decodeAsset(context, fallbackFolder, asset.fileName)
            }
        }

        // use closes the stream even if decoding fails. An IOException, such as a missing asset,
        // yields null, and BitmapFactory also returns null for data it cannot decode.
        private fun decodeAsset(context: Context, folder: String?, fileName: String): Bitmap? = try {
            context.assets.open(folder.orEmpty() + fileName).use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            null
        }

        @JvmStatic
        fun getTypefaceStyle(fontWeight: FontWeight, fontStyle: Int): Int {
            val isBold = fontWeight >= FontWeight.W600
            val isItalic = fontStyle == 1
            return when {
                isItalic && isBold -> Typeface.BOLD_ITALIC
                isBold -> Typeface.BOLD
                isItalic -> Typeface.ITALIC
                else -> Typeface.NORMAL
            }
        }

        // For raw, URL and asset sources, the default key makes the factory derive its own cache
        // key, and any other key, including null, is passed through.
        @JvmStatic
        fun createFetchTask(
            context: Context,
            source: LottieCompositionSpec,
            taskKey: String?,
            useFile: Boolean
        ): LottieTask<LottieComposition>? {
            return when (source) {
                is LottieCompositionSpec.RawRes ->
                    if (taskKey == DEFAULT_CACHE_KEY) {
                        LottieCompositionFactory.fromRawRes(context, source.resId)
                    } else {
                        LottieCompositionFactory.fromRawRes(context, source.resId, taskKey)
                    }

                is LottieCompositionSpec.Url ->
                    if (taskKey == DEFAULT_CACHE_KEY) {
                        LottieCompositionFactory.fromUrl(context, source.url)
                    } else {
                        LottieCompositionFactory.fromUrl(context, source.url, taskKey)
                    }

                is LottieCompositionSpec.File ->
                    if (!useFile) {
                        // The stream is handed to the factory task; this method does not close it.
                        val inputStream = FileInputStream(source.fileName)
                        when {
                            // Matches any name ending in "zip", such as "anim.zip" or "animzip";
                            // every other name is parsed as plain JSON.
                            source.fileName.endsWith("zip") ->
                                LottieCompositionFactory.fromZipStream(ZipInputStream(inputStream), taskKey)
                            else -> LottieCompositionFactory.fromJsonInputStream(inputStream, taskKey)
                        }
                    } else {
                        null
                    }

                is LottieCompositionSpec.Asset ->
                    if (taskKey == DEFAULT_CACHE_KEY) {
                        LottieCompositionFactory.fromAsset(context, source.assetName)
                    } else {
                        LottieCompositionFactory.fromAsset(context, source.assetName, taskKey)
                    }

                is LottieCompositionSpec.JsonString ->
                    if (taskKey == DEFAULT_CACHE_KEY) {
                        // The key is the JSON text's hash code, so identical strings share one
                        // cache entry.
                        LottieCompositionFactory.fromJsonString(
                            source.jsonString,
                            source.jsonString.hashCode().toString()
                        )
                    } else {
                        LottieCompositionFactory.fromJsonString(source.jsonString, taskKey)
                    }

                is LottieCompositionSpec.ContentProvider -> {
                    // openInputStream may return null or throw for an unreachable URI, and neither
                    // case is handled here.
                    val stream = context.contentResolver.openInputStream(source.uri)
                    LottieCompositionFactory.fromJsonInputStream(
                        stream,
                        if (taskKey == DEFAULT_CACHE_KEY) source.uri.hashCode().toString() else taskKey
                    )
                }
            }
        }

        // A FailedCompletion becomes a failure carrying its cause; any other value, including
        // null, is wrapped as success.
        @JvmStatic
        fun toResult(state: Any?): Result<Any?> =
            if (state is FailedCompletion) Result.failure(state.cause) else Result.success(state)
    }
}
