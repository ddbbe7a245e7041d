/*
 * Groups unrelated helpers in one class: an instance satisfies several single-method interfaces by
 * casting its untyped argument and delegating, while the companion holds shared instances and
 * static helpers. The static side covers little-endian byte reading and writing, inflating and
 * deflating byte arrays, index and argument checks that throw with formatted messages, packing two
 * 32-bit values into one Long, binary search, relative and dotted date text, and choosing an image
 * sample size. A bit-stuffing pass, a codeword-packing step and a square-pattern painter work on
 * bit and matrix types from other packages. Most helpers keep no state; the exceptions are the
 * mutable current field, the lists that appendValue grows in place and the argument array that
 * formatLenient rewrites.
 */
package app.core

import android.content.Context
import android.graphics.Color
import android.os.Looper
import android.os.Trace
import android.util.Base64
import com.google.android.gms.internal.ads.ck_2
import com.google.android.gms.internal.ads.eb2
import com.google.android.gms.internal.ads.fd2
import com.google.android.gms.internal.ads.fr0
import com.google.android.gms.internal.ads.nr0
import com.google.android.gms.internal.ads.si_2
import com.google.android.gms.internal.ads.vn1
import com.google.android.gms.internal.measurement.ba_2
import com.vellenor.R
import com.vellenor.data.local.entity.PickTitle
import com.vellenor.data.remote.model.response.VellenorErrorResponse
import com.vellenor.data.remote.model.response.VellenorServerError
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.EOFException
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Collections
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater
import javax.crypto.KeyAgreement
import kotlin.math.max

/**
 * Each interface method casts its argument with as, so an argument of the wrong type throws
 * ClassCastException rather than being ignored.
 */
class AppUtils() : v2<KeyAgreement>, nr0<Any?>, fd2<Any?>, eb2, iu.j_2<Any?, Any?>, iu.i_2<Any?> {

    /**
     * The Int is discarded, so this builds the same object as the no-argument constructor.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(value: Int) : this()

    // Sorts picked titles first: the result shifts the running count by the pick difference.
    override fun apply(t: Any?): Any? {
        // The three slots of the gv.l_2 are read by position: a and b as the two titles and c as
        // the running count.
        val titles = t as gv.l_2<*, *, *>
        val first = titles.a as PickTitle
        val second = titles.b as PickTitle
        val count = titles.c as Long
        // Example: with count 5, only the first title picked gives 6, only the second picked gives
        // 4, and both or neither leaves 5.
        val delta = when {
            second.pick && first.pick -> 0
            second.pick && !first.pick -> -1
            !second.pick && first.pick -> 1
            else -> 0
        }
        return count + delta
    }

    /**
     * A null provider lets the platform search its registered providers; a given provider is asked
     * alone and throws NoSuchAlgorithmException when it lacks the algorithm.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun e(algorithm: String, provider: Provider?): KeyAgreement {
        return if (provider == null) {
            KeyAgreement.getInstance(algorithm)
        } else {
            KeyAgreement.getInstance(algorithm, provider)
        }
    }

    /**
     * True only for the one error code; any other code gives false.
     */
    override fun test(t: Any?): Boolean {
        val response = t as VellenorErrorResponse
        return response.code == VellenorServerError.PASSWORD_CHANGE_CURRENT_PASSWORD_NOT_MATCHED
    }

    override fun zza_4(): Any? {
        return ba_2.b.zza_4().zzd()
    }

    override fun zza_3(listener: Any?) {
        (listener as fr0).zze()
    }

    /**
     * INSTANCE, DEFAULT, SHARED and SINGLETON are four separate objects, so identity checks
     * between them are false, and current starts null until a caller assigns it.
     */
    companion object {
        @JvmField
        var current: AppUtils? = null

        @JvmField
        val INSTANCE = AppUtils()

        @JvmField
        val AD_CONSTANT = ck_2(1)

        @JvmField
        val DEFAULT = AppUtils()

        @JvmField
        val AD_DEFAULT = vn1(0)

        @JvmField
        val SHARED = AppUtils()

        @JvmField
        val SINGLETON = AppUtils()

        // Codeword size for each layer count.
        @JvmField
        val WORD_SIZE: IntArray = intArrayOf(
            4, 6, 6, 8, 8, 8, 8, 8, 8, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
            12, 12, 12, 12, 12, 12, 12, 12, 12, 12
        )

        /**
         * The four attribute ids sit in a fixed order, so a position in this array stands for one
         * attribute.
         */
        @JvmField
        val scratchAttrs: IntArray = intArrayOf(
            R.attr.scratchDrawable,
            R.attr.scratchEnabled,
            R.attr.scratchRevealFullAtPercent,
            R.attr.scratchWidth
        )

        /**
         * Walks a chain of holders: a vs.a_2 is cast to c, a vs.b_2 is replaced by its d() and
         * examined again, and anything else throws IllegalStateException. c.cast throws
         * ClassCastException when the final holder is not a c, and a null holder fails at holder!!
         * with NullPointerException before the message is built.
         */
        @JvmStatic
        fun unwrapComponent(c: Class<*>, holder: Any?): Any? {
            if (holder is vs.a_2) {
                return c.cast(holder)
            }
            if (holder !is vs.b_2<*>) {
                throw IllegalStateException(
                    String.format(
                        "Given component holder %s does not implement %s or %s",
                        holder!!.javaClass, vs.a_2::class.java, vs.b_2::class.java
                    )
                )
            }
            return unwrapComponent(c, holder.d())
        }

        /**
         * Gives -1 for an empty list.
         */
        @JvmStatic
        fun lastIndex(list: List<*>): Int = list.size - 1

        /**
         * Returns a one-element list holding cacheKey.a() when cacheKey.b() is true, otherwise the
         * digest text from sha1Base64; an x9.d_2 key throws NullPointerException.
         */
        @JvmStatic
        fun toArrayList(cacheKey: x9.c_2): ArrayList<String> {
            if (cacheKey !is x9.d_2) {
                val list = ArrayList<String>(1)
                list.add(if (cacheKey.b()) cacheKey.a() else sha1Base64(cacheKey))
                return list
            }
            throw NullPointerException()
        }

        @JvmStatic
        fun Context.isDarkTheme(): Boolean {
            val x1 = r1_2.x(this, null, android.R.attr.textColorPrimary, null, 10)
            // A zero color skips the weighting and ends in false.
            if (x1 != 0) {
                // Weighted luma of the color over 255, subtracted from 1: black 0xFF000000 gives
                // darkness 1.0 and returns true, white 0xFFFFFFFF gives 0.0 and returns false, so
                // true means the primary text color itself is dark.
                val darkness = 1 -
                        (0.299 * Color.red(x1) + 0.587 * Color.green(x1) + 0.114 * Color.blue(x1)) /
                        255
                if (darkness >= 0.5) {
                    return true
                }
            }
            return false
        }

        // Checks whether the first characters of the buffer look like readable text.
        @JvmStatic
        fun hx.e_2.isProbablyText(): Boolean {
            // Takes at most 64 bytes from offset 0 into a fresh prefix, then examines at most 16
            // values from prefix.L(); an ISO control value that is not whitespace, such as NUL,
            // gives false, while tab and newline pass. An EOFException anywhere in the reads also
            // gives false.
            return try {
                val prefix = hx.e_2()
                val byteCount = b
                f(0L, if (byteCount > 64L) 64L else byteCount, prefix)

                // The counter rises before the checks, so the loop runs at most 16 times; stopping
                // early because prefix.I0() is true still counts as text.
                var i = 0
                while (i < 16) {
                    i += 1
                    if (prefix.I0()) {
                        break
                    }
                    val codePoint = prefix.L()
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                true
            } catch (e: EOFException) {
                false
            }
        }

        @JvmStatic
        fun <T> singletonListOf(elementValue: T): List<T> {
            return Collections.singletonList(elementValue)
        }

        /**
         * A non-empty result is a fixed-size view backed by the vararg array, so set writes
         * through to it; no elements give the shared empty list.
         */
        @JvmStatic
        fun asList(vararg elements: Any?): List<Any?> =
            if (elements.isNotEmpty()) elements.asList() else emptyList()

        /**
         * Copies into a new mutable list, so later changes never reach the caller's array.
         */
        @JvmStatic
        fun newArrayList(vararg elements: Any?): ArrayList<Any?> =
            if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())

        /**
         * Zero elements give the shared empty list and one element a new immutable single list;
         * two or more return the input itself, not a copy.
         */
        @JvmStatic
        fun simplifyList(elements: List<Any?>): List<Any?> {
            return when (elements.size) {
                0 -> emptyList()
                1 -> singletonListOf(elements[0])
                else -> elements
            }
        }

        /**
         * Returns the one p0.d_2.c instance under any requested type arguments; the unchecked cast
         * means element types are never checked.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <K, V> emptyPersistentMap(): p0.d_2<K, V> = p0.d_2.c as p0.d_2<K, V>

        /**
         * Grows a value into a list lazily: appendValue(null, "a") gives "a", then ("a", "b")
         * gives a new list [a, b], and ([a, b], "c") adds to that same list. A first value that is
         * already an ArrayList is treated as the list and mutated.
         */
        @JvmStatic
        fun appendValue(currentValue: Any?, value: Any?): Any? {
            return when {
                currentValue == null -> value
                currentValue is ArrayList<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    (currentValue as ArrayList<Any?>).add(value)
                    currentValue
                }
                else -> ArrayList<Any?>(4).also { result ->
                    result.add(currentValue)
                    result.add(value)
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readFully(stream: InputStream, byteCount: Int): ByteArray {
            // read may return fewer bytes than asked, so the loop keeps filling from pos until
            // byteCount bytes have arrived.
            val result = ByteArray(byteCount)
            var pos = 0
            while (pos < byteCount) {
                val read = stream.read(result, pos, byteCount - pos)
                // A -1 from read means the stream ended early; check turns that into
                // IllegalStateException, not EOFException.
                check(read >= 0) { "Not enough bytes to read: $byteCount" }
                pos += read
            }
            return result
        }

        @JvmStatic
        @Throws(IOException::class)
        fun inflateStream(
            stream: FileInputStream,
            compressedSize: Int,
            uncompressedSize: Int,
        ): ByteArray {
            // Reads compressed bytes in 2048-byte chunks and inflates them straight into a result
            // of exactly uncompressedSize bytes. The caller must know both sizes in advance, and
            // the stream must be positioned at the start of the compressed data.
            val inflater = Inflater()

            try {
                val result = ByteArray(uncompressedSize)
                val buffer = ByteArray(2048)

                var totalIn = 0
                var totalOut = 0

                // Stops when the inflater reports the end of data, asks for a preset dictionary,
                // or compressedSize bytes have been fed.
                while (!inflater.finished() && !inflater.needsDictionary() &&
                    totalIn < compressedSize
                ) {
                    val count = stream.read(buffer)
                    // A -1 read means the stream ended before the loop stopped, which fails with
                    // IllegalStateException.
                    check(count >= 0) { "$compressedSize bytes" }

                    inflater.setInput(buffer, 0, count)

                    val remainingOut = uncompressedSize - totalOut

                    try {
                        // remainingOut caps each call, so output never runs past the end of
                        // result.
                        totalOut += inflater.inflate(result, totalOut, remainingOut)
                        totalIn += count
                    } catch (e: DataFormatException) {
                        // The DataFormatException becomes IllegalStateException carrying only its
                        // message.
                        throw IllegalStateException(e.message)
                    }
                }

                // The check passes only when the chunks read add up to exactly compressedSize and
                // the inflater reached the end of data.
                check(totalIn == compressedSize) {
                    "$compressedSize actual=$totalIn"
                }

                check(inflater.finished()) { "Inflater did not finish" }

                return result
            } finally {
                // end frees the inflater's native memory on every path, including the failures
                // above.
                inflater.end()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readLittleEndianLong(stream: InputStream, byteCount: Int): Long {
            // Example: bytes 0x34, 0x12 with byteCount 2 give 0x1234; byte i is shifted left by 8
            // * i bits.
            val buffer = readFully(stream, byteCount)

            var result = 0L
            for (i in 0 until byteCount) {
                // Masking with 0xff stops sign extension, so a byte 0x80 adds 128 rather than
                // -128.
                result += (buffer[i].toLong() and 0xffL) shl (8 * i)
            }
            return result
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readUnsignedShort(stream: InputStream): Int =
            readLittleEndianLong(stream, 2).toInt()

        /**
         * Hashes the UTF-8 bytes of cacheKey.a() with SHA-1 and encodes the 20-byte digest as
         * URL-safe Base64 without padding or line breaks, 27 characters. A missing SHA-1
         * implementation is rethrown as RuntimeException.
         */
        @JvmStatic
        fun sha1Base64(cacheKey: x9.c_2): String {
            val stringValue = cacheKey.a()
            val stringValueInByte = stringValue.toByteArray(Charsets.UTF_8)

            try {
                val messageDigest: MessageDigest = MessageDigest.getInstance("SHA-1")
                messageDigest.update(stringValueInByte, 0, stringValueInByte.size)
                val sha1EncryptedString = messageDigest.digest()

                return Base64.encodeToString(
                    sha1EncryptedString,
                    Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE
                )
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e)
            }
        }

        /**
         * MONDAY becomes MON; the English locale is fixed, so the text does not follow the device
         * language.
         */
        @JvmStatic
        fun DayOfWeek.toShortUpperName(): String =
            getDisplayName(TextStyle.SHORT, Locale.ENGLISH).uppercase(Locale.ENGLISH)

        // Splits the bits into words and stuffs an extra bit into words that are all zeros or all ones.
        @JvmStatic
        fun reencodeBits(numBits: Int, bits: sk.a_2): sk.a_2 {
            val newAccessor = sk.a_2()
            val size = bits.b
            // mask covers every bit of a word except the lowest; for numBits 4 it is 1110.
            val mask = (1 shl numBits) - 2
            var position = 0
            while (position < size) {
                var newValue = 0
                for (j in 0 until numBits) {
                    val index = position + j
                    // Positions past the end count as set bits, so a short final word is padded
                    // with ones.
                    if (index >= size || bits.f(index)) {
                        newValue = newValue or (1 shl (numBits - 1 - j))
                    }
                }
                val maskedValue = newValue and mask
                // A word whose upper bits are all ones gets a 0 low bit, and one whose upper bits
                // are all zeros gets a 1 low bit; position-- makes the replaced bit start the next
                // word. Example with numBits 4 and bits 11110101: 1111 is written as 1110 and the
                // next word starts at 3, 1010 is kept and the next starts at 7, then 1 padded to
                // 1111 is written as 1110.
                if (maskedValue == mask) {
                    newAccessor.b(maskedValue, numBits)
                    position--
                } else if (maskedValue == 0) {
                    newAccessor.b(newValue or 1, numBits)
                    position--
                } else {
                    newAccessor.b(newValue, numBits)
                }
                position += numBits
            }
            return newAccessor
        }

        /**
         * Never returns normally.
         */
        @JvmStatic
        fun throwIndexOverflow() {
            throw ArithmeticException("Index overflow has happened.")
        }

        @JvmStatic
        fun Int.toRgbaString(): String =
            bf.i0_2.m(
                "rgba(%d,%d,%d,%.3f)",
                Color.red(this), Color.green(this), Color.blue(this), Color.alpha(this) / 255.0
            )

        // Rounds half up to one decimal digit.
        @JvmStatic
        fun Float.formatFloat(): String {
            // digits is always 1, so scale is 10. Example: 1.26f gives 12.6, truncated to 12, and
            // the 0.6 remainder lifts it to 13, giving "1.3". toInt truncates toward zero, so
            // -1.26f gives -12.6, then -12, and ends as "-1.2".
            val digits = max(1, 0)
            val scale = Math.pow(10.0, digits.toDouble()).toFloat()
            val scaledValue = this * scale
            val truncated = scaledValue.toInt()
            val roundedValue = (if (scaledValue - truncated >= 0.5f) truncated + 1 else truncated) / scale
            return if (digits > 0) roundedValue.toString() else roundedValue.toInt().toString()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun ByteArrayOutputStream.writeLittleEndian(value: Long, byteCount: Int) {
            // Writes the lowest byteCount bytes, least significant first; 0x1234 with byteCount 2
            // writes 0x34 then 0x12, and higher bytes are dropped.
            val result = ByteArray(byteCount)
            for (i in 0 until byteCount) {
                result[i] = (value shr (8 * i)).toByte()
            }
            write(result)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun ByteArrayOutputStream.writeShortLittleEndian(value: Int) {
            // Only the low two bytes of value are written.
            writeLittleEndian(value.toLong(), 2)
        }

        @JvmStatic
        fun ZonedDateTime.formatDateTime(): String {
            return DateTimeFormatter.ofPattern("").format(this)
        }

        @JvmStatic
        fun LocalDate.formatKoreanDate(): String {
            return DateTimeFormatter.ofPattern("").format(this)
        }

        @JvmStatic
        fun ZonedDateTime.formatDateDots(): String {
            // Four-digit year, then two-digit month and day, joined by dots, read from the value's
            // own local date.
            return DateTimeFormatter.ofPattern("yyyy.MM.dd").format(this)
        }

        @JvmStatic
        fun createFloatAnimationState(progressValue: Float): v.k_2<Float, v.l_2> {
            // progressValue goes into the third slot, which copyAnimationState fills with its
            // velocity; both time slots start at Long.MIN_VALUE and the flag at false.
            return v.k_2(
                v.f1_2.a_5, 0f, v.l_2(progressValue), Long.MIN_VALUE, Long.MIN_VALUE, false
            )
        }

        @JvmStatic
        fun String.formatLenient(vararg args: Any?): String {
            // Rewrites the argument array in place with the string form of each value: null
            // becomes "null", and a toString that throws becomes "<Class@hash threw
            // ExceptionClass>" after a warning is logged.
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            for (index in values.indices) {
                val arg = values[index]
                values[index] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        val objectToString =
                            arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings").logp(
                            Level.WARNING,
                            "com.google.common.base.Strings",
                            "lenientToString",
                            "Exception during lenientFormat for $objectToString",
                            e
                        )
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
            }

            // Reserves 16 characters per argument on top of the template length.
            val builder = StringBuilder(values.size * 16 + length)
            var templateStart = 0
            var i = 0
            while (i < values.size) {
                val placeholderStart = indexOf("", templateStart)
                if (placeholderStart == -1) {
                    break
                }

                builder.append(this, templateStart, placeholderStart).append(values[i])
                templateStart = placeholderStart + 2
                i++
            }
            builder.append(this, templateStart, length)

            // If we ran out of placeholders, append the extra args in square brackets.
            if (i < values.size) {
                builder.append(" [").append(values[i++])
                while (i < values.size) {
                    builder.append(", ").append(values[i++])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        /**
         * v1 fills the upper 32 bits and v2 the lower; masking v2 stops a negative v2 from setting
         * the upper half, so (1, -1) packs to 0x00000001FFFFFFFF.
         */
        @JvmStatic
        fun packIntPair(v1: Int, v2: Int): Long {
            return (v1.toLong() shl 32) or (v2.toLong() and 0xFFFF_FFFFL)
        }

        /**
         * Valid indexes run from 0 to size - 1, so index 3 with size 3 throws
         * IndexOutOfBoundsException.
         */
        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            val badIndex: Boolean = index !in 0..<size

            if (badIndex) {
                val message: String
                if (index < 0) {
                    message = tv.e0_2.D("%s (%s) must not be negative", "index", index)
                } else {
                    // A negative size is rejected with IllegalArgumentException only when index is
                    // not negative, since the negative-index case is handled first.
                    require(size >= 0) { "negative size: $size" }

                    message = tv.e0_2.D(
                        "%s (%s) must be less than size (%s)",
                        "index",
                        index,
                        size
                    )
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        /**
         * Both ends must be 0 or more, otherwise IllegalArgumentException; (2, 5) packs to
         * 0x0000000200000005 with start in the upper half.
         */
        @JvmStatic
        fun packRange(start: Int, end: Int): Long {
            require(start >= 0) { "$start, end: $end]" }
            require(end >= 0) { "$start, end: $end]" }

            return packIntPair(start, end)
        }

        /**
         * A thread with no looper gets null from myLooper and so reports false.
         */
        @JvmStatic
        fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

        @JvmStatic
        fun packFloatAndFlag(speed: Float, isSync: Boolean): Long {
            // The float's bit pattern fills the upper 32 bits and the flag bit 0; 1.0f with true
            // gives 0x3F80000000000001.
            return (speed.toBits().toLong() shl 32) or (if (isSync) 1L else 0L)
        }

        /**
         * A position index may equal size, so index 5 with size 5 passes, unlike checkIndex.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index !in 0..size) {
                throw IndexOutOfBoundsException(badPositionIndexMessage(index, size, "index"))
            }
        }

        @JvmStatic
        fun checkStartEndIndexes(start: Int, end: Int, size: Int) {
            // Example: start 2, end 1, size 5 has both ends in range, so the message names end
            // being less than start.
            val isBadStartEndIndexes = start !in 0..size || end !in start..size
            if (isBadStartEndIndexes) {
                val message: String = when {
                    start !in 0..size -> badPositionIndexMessage(start, size, "start index")
                    end !in 0..size -> badPositionIndexMessage(end, size, "end index")
                    else -> tv.e0_2.D(
                        "end index (%s) must not be less than start index (%s)",
                        end,
                        start
                    )
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        // Index of the lowest set bit, or -1 when no bit is set.
        @JvmStatic
        fun lowestSetBitIndex(value: Long): Int {
            // Narrows by halves until a nibble is left. Example: 0x40 has its low 32, 16 and 8
            // bits non-zero, so only the nibble step adds 4 and leaves 4, whose bit 2 adds 2 for
            // index 6.
            var bits = value
            var index: Int
            if ((bits and 0xffffffffL) == 0L) {
                index = 32
                bits = bits shr 32
            } else {
                index = 0
            }
            if ((bits and 0xffffL) == 0L) {
                index += 16
                bits = bits shr 16
            }
            if ((bits and 0xffL) == 0L) {
                index += 8
                bits = bits shr 8
            }
            if ((bits and 0xfL) == 0L) {
                index += 4
                bits = bits shr 4
            }
            // Zero reaches this test with index already 60 and no bit set, which is the case that
            // returns -1.
            if ((bits and 1L) == 0L) {
                if ((bits and 2L) != 0L) {
                    index++
                } else if ((bits and 4L) != 0L) {
                    index += 2
                } else if ((bits and 8L) != 0L) {
                    index += 3
                } else {
                    index = -1
                }
            }
            return index
        }

        @JvmStatic
        fun badPositionIndexMessage(index: Int, size: Int, desc: String): String {
            // index is tested first, so a negative index reports that even when size is also
            // negative; a negative size with a non-negative index throws IllegalArgumentException.
            val message: String = when {
                index < 0 -> tv.e0_2.D("%s (%s) must not be negative", desc, index)
                size < 0 -> throw IllegalArgumentException("negative size: $size")
                else -> tv.e0_2.D("%s (%s) must not be greater than size (%s)", desc, index, size)
            }
            return message
        }

        /**
         * Same as newArrayList: a fresh list each call.
         */
        @JvmStatic
        fun newMutableList(vararg elements: Any?): ArrayList<Any?> =
            if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())

        /**
         * Must be paired with endTraceSection on the same thread, because Trace.endSection closes
         * the most recent section begun on that thread.
         */
        @JvmStatic
        fun beginTraceSection(name: String) {
            if (bf.i0_2.a >= 18) {
                Trace.beginSection(name)
            }
        }

        @JvmStatic
        fun ZonedDateTime.formatRelativeTime(): String {
            val now = ZonedDateTime.now()

            // Counts whole calendar days between the two local dates, so yesterday 23:00 against
            // today 01:00 is 1 day even though only 2 hours passed.
            val diffDays = ChronoUnit.DAYS.between(
                this.toLocalDate().atStartOfDay(),
                now.toLocalDate().atStartOfDay()
            )

            return when {
                // Within 0 or 1 calendar days the real elapsed time decides: under 1 minute gives
                // the before_now text, under 1 hour minutes, under 24 hours hours. Yesterday 08:00
                // against today 10:00 is 26 hours and falls through to the day text with diffDays
                // 1.
                diffDays in 0L..1L -> {
                    val diffHours = ChronoUnit.HOURS.between(this, now)

                    if (diffHours == 0L) {
                        val diffMinutes = ChronoUnit.MINUTES.between(this, now)
                        when (diffMinutes) {
                            0L -> lr.a_2.a.getString(R.string.before_now)    // When difference < 1min
                            else -> String.format(
                                lr.a_2.a.getString(R.string.format_before_minute),
                                diffMinutes
                            )
                        }
                    } else {
                        when {
                            diffHours < 24 -> String.format(
                                lr.a_2.a.getString(R.string.format_before_hour),
                                diffHours
                            )

                            else -> String.format(
                                lr.a_2.a.getString(R.string.format_before_day),
                                diffDays
                            )
                        }
                    }
                }

                // Anything 7 or more days back, and any time on a later calendar day than now,
                // which gives a negative diffDays, shows the dotted date instead.
                diffDays in 2L..6L -> String.format(
                    lr.a_2.a.getString(R.string.format_before_day),
                    diffDays
                )

                else -> this.formatDateDots()
            }
        }

        @JvmStatic
        fun binarySearchInts(array: IntArray, elementToFind: Int): Int {
            var low = 0
            var high = array.size - 1

            while (low <= high) {
                val mid = (low + high) ushr 1
                val midValue = array[mid]

                if (elementToFind > midValue) {
                    low = mid + 1
                } else if (elementToFind < midValue) {
                    high = mid - 1
                } else {
                    return mid
                }
            }
            return -(low + 1)
        }

        @JvmStatic
        fun <T> ArrayList<T>.binarySearchList(element: Comparable<T>?): Int {
            val toIndex = size
            val listSize = size
            if (toIndex < 0) {
                throw IllegalArgumentException("fromIndex (0) is greater than toIndex ($toIndex).")
            }
            if (toIndex > listSize) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($listSize).")
            }
            var low = 0
            var high = toIndex - 1

            while (low <= high) {
                val mid = (low + high).ushr(1) // safe from overflows
                val midVal = get(mid)
                val cmp = a0_2.f(midVal as Comparable<*>?, element)

                if (cmp < 0)
                    low = mid + 1
                else if (cmp > 0)
                    high = mid - 1
                else
                    return mid // key found
            }
            return -(low + 1)  // key not found
        }

        @JvmStatic
        fun checkArgument(message: String, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(message)
            }
        }

        /**
         * The key is checked first, so when both are null the message names the key.
         */
        @JvmStatic
        fun checkEntryNotNull(key: Any?, value: Any?) {
            if (key == null) {
                throw NullPointerException("null key in entry: null=" + value.toString())
            }
            if (value == null) {
                throw NullPointerException("null value in entry: " + key.toString() + "=null")
            }
        }

        /**
         * Zero passes; only negative values throw.
         */
        @JvmStatic
        fun checkNonnegative(value: Int, name: String) {
            if (value < 0) {
                throw IllegalArgumentException("$name cannot be negative but was: $value")
            }
        }

        @JvmStatic
        fun requireNotNullArgument(argument: Any?) {
            if (argument == null) {
                throw NullPointerException("Argument must not be null")
            }
        }

        @JvmStatic
        fun checkRemove(canRemove: Boolean) {
            nh.j_2.n(canRemove, "no calls to next() since the last call to remove()")
        }

        /**
         * With no pending cause, a failure from close propagates as is; with a cause, the close
         * failure is caught and passed with the cause to a4.a_2.b. A null closeable is skipped.
         */
        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        a4.a_2.b(cause, closeException)
                    }
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun compress(data: ByteArray): ByteArray {
            // BEST_SPEED favors speed over output size. use closes the stream, which writes the
            // rest of the compressed data, before output is read, and a Deflater passed into
            // DeflaterOutputStream is not ended by its close, hence the explicit end in finally.
            val deflater = Deflater(Deflater.BEST_SPEED)
            val output = ByteArrayOutputStream()
            try {
                DeflaterOutputStream(output, deflater).use { stream ->
                    stream.write(data)
                }
            } finally {
                deflater.end()
            }
            return output.toByteArray()
        }

        // Keeps both ends of the packed range within [0, maximumValue].
        @JvmStatic
        fun coerceRange(maximumValue: Int, range: Long): Long {
            // The start comes from the upper 32 bits of the packed range, as packRange stores it.
            val start = (range shr 32).toInt()
            val coercedStart = a4.a_2.k(start, 0, maximumValue)
            val coercedEnd = a4.a_2.k(w1.t_2.a(range), 0, maximumValue)
            // When neither end moved, the original Long is returned without repacking.
            if (coercedStart == start && coercedEnd == w1.t_2.a(range)) {
                return range
            }
            return packRange(coercedStart, coercedEnd)
        }

        // Copies the state; each bit of the mask keeps one of the original values.
        @JvmStatic
        fun copyAnimationState(
            state: v.k_2<Float, v.l_2>,
            velocity: Float,
            mask: Int,
        ): v.k_2<Float, v.l_2> {
            // Mask bits 1, 2, 4, 8 and 0x10 keep the value, velocity, both times and the flag; a
            // cleared bit gives 0f, the velocity argument, 0L, 0L or false. Mask 0 keeps only
            // state.a, and the velocity argument takes effect only when bit 2 is clear.
            val value = if ((mask and 1) != 0) state.value else 0f
            val velocityValue = if ((mask and 2) != 0) (state.c as v.l_2).a else velocity
            val lastFrameTime = if ((mask and 4) != 0) state.d else 0L
            val finishedTime = if ((mask and 8) != 0) state.e else 0L
            val isRunning = if ((mask and 0x10) != 0) state.f else false
            return v.k_2(state.a, value, v.l_2(velocityValue), lastFrameTime, finishedTime, isRunning)
        }

        @JvmStatic
        fun resolveValue(converter: v.d1_2<Any?, *>, value: Any?): v.o_2 =
            j0_2.r(converter.a().invoke(value) as v.o_2)

        @JvmStatic
        fun buildStarredText(text: String): String {
            // " *" is appended to the builder that d6.a_2.c returns.
            return d6.a_2.c(h.b_2.a(text, h.b_2.a(text, 5)), "", text, "", text).append(" *").toString()
        }

        @JvmStatic
        fun calculateInSampleSize(
            rotationOptions: rb.f_2,
            resizeOptions: rb.e_2?,
            encodedImage: xb.e_2,
            maxBitmapSize: Int,
        ): Int {
            val rotationAngle = encodedImage.d
            // A negative rotation or a negative dimension in d, f or g skips all scaling and
            // returns 1.
            if (!(rotationAngle >= 0 && encodedImage.f >= 0 && encodedImage.g >= 0)) {
                return 1
            }
            r1_2.f(rotationAngle >= 0 && encodedImage.f >= 0 && encodedImage.g >= 0)

            // 1) Infer the scale factor from the requested size and the (rotated) image size.
            var inferredScale = 1f
            if (resizeOptions != null) {
                val resizeHeight = resizeOptions.b
                if (resizeHeight > 0) {
                    val resizeWidth = resizeOptions.a
                    if (resizeWidth > 0) {
                        encodedImage.B()
                        if (encodedImage.f != 0) {
                            encodedImage.B()
                            if (encodedImage.g != 0) {
                                val imageOrientation: Int
                                // Any value other than -1 in rotationOptions.a makes the
                                // orientation 0; with -1 the image's own rotation in d is used,
                                // which is expected to be a multiple of 90.
                                if (rotationOptions.a != -1) {
                                    imageOrientation = 0
                                } else {
                                    encodedImage.B()
                                    imageOrientation = encodedImage.d
                                    r1_2.f(
                                        imageOrientation == 0 || imageOrientation == 90 ||
                                                imageOrientation == 180 || imageOrientation == 270
                                    )
                                }
                                // A 90 or 270 degree turn swaps width and height before they are
                                // compared with the requested size.
                                val needRotateAngle = imageOrientation == 90
                                        || imageOrientation == 270

                                encodedImage.B()
                                val orientationWidth = if (needRotateAngle) {
                                    encodedImage.g
                                } else {
                                    encodedImage.f
                                }

                                encodedImage.B()
                                val orientationHeight = if (needRotateAngle) {
                                    encodedImage.f
                                } else {
                                    encodedImage.g
                                }

                                // Takes the larger of the two ratios so neither side drops below
                                // the request; asking 500x400 from a 2000x1000 image gives
                                // max(0.25, 0.4) = 0.4.
                                inferredScale = max(
                                    resizeWidth.toFloat() / orientationWidth,
                                    resizeHeight.toFloat() / orientationHeight
                                )
                            }
                        }
                    }
                }
            }

            // 2) Calculate inSampleSize: powers of two for JPEG, consecutive integers otherwise.
            encodedImage.B()
            val imageFormat = encodedImage.c
            val jpegFormat = d0_2.b
            var inSampleSize = 1
            if (imageFormat === jpegFormat) {
                // Example for JPEG: scale 0.4 stops at 2, because 0.25 + 0.25 / 3 = 0.333 fits;
                // scale 0.3 goes on to 4, where 0.125 + 0.125 / 3 = 0.167 fits. Scales above 2/3
                // keep 1.
                if (!(inferredScale > 0.6666667f)) {
                    inSampleSize = 2
                    while (true) {
                        val nextSampleSize = inSampleSize * 2
                        val ratio = 1.0 / nextSampleSize
                        if (ratio * 0.3333333432674408 + ratio <= inferredScale) {
                            break
                        }
                        inSampleSize = nextSampleSize
                    }
                }
            } else if (!(inferredScale > 0.6666667f)) {
                var candidate = 2
                while (true) {
                    val candidateValue = candidate.toDouble()
                    // Example for other formats: scale 0.4 fails at candidate 2 with 0.5 + 1/6 =
                    // 0.667, fits at 3 with 1/3 + 1/18 = 0.389, and returns 3 - 1 = 2.
                    if (1.0 / (Math.pow(candidateValue, 2.0) - candidateValue) * 0.3333333432674408 +
                        1.0 / candidateValue <= inferredScale
                    ) {
                        inSampleSize = candidate - 1
                        break
                    }
                    candidate++
                }
            }

            // Grow the sample size until the largest dimension fits the maximum size.
            encodedImage.B()
            val imageHeight = encodedImage.g
            encodedImage.B()
            val maxEncodedDataLength = max(imageHeight, encodedImage.f)
            // The limit is resizeOptions.c when options exist, otherwise maxBitmapSize.
            val maxFinalDataLength = if (resizeOptions != null) resizeOptions.c else maxBitmapSize.toFloat()

            // Integer division by the sample size is compared with the limit: a 4000-pixel side
            // with limit 2048 and size 1 doubles to 2 for JPEG, and 2000 fits.
            while (maxEncodedDataLength / inSampleSize > maxFinalDataLength) {
                encodedImage.B()
                if (encodedImage.c === jpegFormat) {
                    inSampleSize *= 2
                } else {
                    inSampleSize += 1
                }
            }

            return inSampleSize
        }

        // Draws the concentric squares of the bull's-eye and the orientation marks around it.
        @JvmStatic
        fun setFinderPatternCells(matrix: sk.b_2, center: Int, size: Int) {
            // offset takes every second value below size, drawing square rings of half-width
            // offset around center. Example: center 7, size 5 draws rings from 7 to 7, 5 to 9 and
            // 3 to 11 on both axes.
            for (offset in 0 until size step 2) {
                val low = center - offset

                for (cell in low..center + offset) {
                    matrix.b(cell, low)
                    matrix.b(cell, center + offset)
                    matrix.b(low, cell)
                    matrix.b(center + offset, cell)
                }
            }

            // Marks six cells outside the outer ring: three at the low corner, two beside the
            // high-first low-second corner and one beside the high corner. With center 7 and size
            // 5 the corner value is 2, giving (2,2), (3,2), (2,3), (12,2), (12,3) and (12,11).
            val corner = center - size
            matrix.b(corner, corner)
            matrix.b(corner + 1, corner)
            matrix.b(corner, corner + 1)
            matrix.b(center + size, corner)
            matrix.b(center + size, corner + 1)
            matrix.b(center + size, center + size - 1)
        }

        /**
         * Must follow beginTraceSection on the same thread, with the same test on bf.i0_2.a.
         */
        @JvmStatic
        fun endTraceSection() {
            if (bf.i0_2.a >= 18) {
                Trace.endSection()
            }
        }

        @JvmStatic
        fun addErrorCorrection(bits: sk.a_2, totalBits: Int, codewordSize: Int): sk.a_2 {
            val messageSizeInWords = bits.b / codewordSize

            // Only codeword sizes 4, 6, 8, 10 and 12 choose a tk.a_2; any other size throws
            // IllegalArgumentException whose message is just the size.
            val field: tk.a_2 = when (codewordSize) {
                4 -> tk.a_2.j
                6 -> tk.a_2.i
                8 -> tk.a_2.l
                10 -> tk.a_2.h
                12 -> tk.a_2.g
                else -> throw IllegalArgumentException("$codewordSize")
            }
            val reedSolomonEncoder = si_2(field)

            // Example: totalBits 100 with codewordSize 6 gives 16 words with 4 bits left over; 60
            // input bits fill the first 10 words, most significant bit first, and the 6 slots
            // after them start at zero and their count is passed to si_2.b.
            val totalWords = totalBits / codewordSize
            val toEncode = IntArray(totalWords)
            val wordCount = bits.b / codewordSize
            for (i in 0 until wordCount) {
                var dataValue = 0
                for (j in 0 until codewordSize) {
                    dataValue = dataValue or
                            (if (bits.f(i * codewordSize + j)) 1 shl (codewordSize - j - 1) else 0)
                }
                toEncode[i] = dataValue
            }

            reedSolomonEncoder.b(toEncode, totalWords - messageSizeInWords)

            // The leftover bits come first as zeros, so the words end exactly at totalBits.
            val startPad = totalBits % codewordSize

            return sk.a_2().apply {
                b(0, startPad)
                for (i in 0 until totalWords) {
                    b(toEncode[i], codewordSize)
                }
            }
        }
    }
}
