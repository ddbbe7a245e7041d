/*
 * Formats counts, numbers and URLs for display and picks particle text; the compact and title
 * formats read string resources through ScreenUtils.context.
 */
package app.extensions

import app.resources.ScreenUtils
import com.vellenor.R
import java.text.DecimalFormat

object TextFormatter {

    /**
     * Groups thousands and drops any decimals, e.g. 1234567 becomes 1,234,567 in an English
     * locale.
     */
    @JvmStatic
    fun formatNumber(number: Number): String = DecimalFormat("#,###").format(number) ?: number.toString()

    fun formatValue(count: Int) = formatCompact(count.toLong())

    fun normalizeUrl(url: String) =
        URL_PREFIXES.find { url.startsWith(it, true) }?.let { if (url.startsWith(it)) url else it + url.substring(it.length) } ?: URL_PREFIXES.firstOrNull()?.plus(url) ?: url

    fun formatTitleCount(count: Int) = ScreenUtils.context.getString(R.string.format_title_count).format(formatValue(count))

    /**
     * Caps the display at 9999, so 10000 and above show 9,999+.
     */
    @JvmStatic
    fun formatCount(count: Int) = if (count > 9999) "9,999+" else formatNumber(count)

    @JvmStatic
    fun formatCount(count: Long) = if (count > 9999) "9,999+" else formatNumber(count)

    @JvmStatic
    fun formatCompact(count: Long) = formatCompactWithUnit(10000, count)

    /**
     * E.g. 12345 with threshold 10000 gives integer part 1 and fraction 2345 / 1000 = 2, so the
     * fractional format gets "1" and 2; from 100000000 the larger unit applies, so 150000000 gives
     * 1 and 5.
     */
    fun formatCompactWithUnit(threshold: Int, count: Long): String {
        if (count < threshold) return formatNumber(count)

        val is1M = count >= 100000000
        val unit = if (is1M) ScreenUtils.context.getString(R.string.format_million) else ScreenUtils.context.getString(R.string.format_ten_thousand)
        val fractionalUnit = if (is1M) ScreenUtils.context.getString(R.string.format_million_fractional) else ScreenUtils.context.getString(R.string.format_ten_thousand_fractional)

        val fullThreshold = if (is1M) 100000000 else 10000

        val integerPart = count / fullThreshold
        val integerPartText = formatNumber(integerPart)

        val fractionalPart = count % fullThreshold / (fullThreshold / 10)
        // The tenth digit is dropped when it is 0 or when the integer part exceeds 100, e.g.
        // 1234567 shows only 123.
        if (fractionalPart == 0L || integerPart > 100)
            return unit.format(integerPartText)

        return fractionalUnit.format(integerPartText, fractionalPart)
    }

    /**
     * Returns the particle only when the text contains it and the first whitespace-separated token
     * is one character long; otherwise returns the first regex match with the particle removed, or
     * an empty string when nothing matches.
     */
    fun chooseParticle(text: String, particle: String, previousParticlesRegex: Regex) =
        if ((!text.contains(particle) || text.split(NEWLINE_OR_WHITESPACE).first().trim().length != 1)) {
            if (!text.contains(previousParticlesRegex)) ""
            else previousParticlesRegex.findAll(text).first().value.takeIf { it1 -> text.contains(it1) }?.replace(particle, "")?.trim() ?: ""
        } else particle

    val NEWLINE_OR_WHITESPACE = "\\n|\\s".toRegex()

    val URL_PREFIXES = arrayOf("http://", "https://", "rtsp://")
}
