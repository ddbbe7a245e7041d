package app.extensions

import android.text.Spannable
import android.text.SpannableString

/**
 * This count in the compact form TextFormatter gives.
 */
fun Int.formatCompact(): String = TextFormatter.formatCompact(toLong())

/**
 * This string with every span of [spans] applied to the first match of [text].
 */
fun String.highlightAll(spans: List<() -> Any>, text: String): SpannableString =
    highlightAll(this, spans, text, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

/**
 * The highlight helpers under the name the title screen's rows call them by.
 */
object TextHighlighter {
    /**
     * [text] with every span of [spans] applied to the first match of [target].
     */
    fun highlightAll(text: String, spans: List<() -> Any>, target: String): SpannableString =
        highlightAll(text, spans, target, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    /**
     * The same, under the name my page's pick rows call it by.
     */
    fun highlight(text: String, spans: List<() -> Any>, target: String): SpannableString =
        highlightAll(text, spans, target, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    /**
     * [text].highlightText() as the season row (TitleDescriptionBinding) calls it: [defaults] is
     * the mask of parameters left at their defaults (7: all three), so a null [targetText]
     * highlights the whole text with the default rounded background.
     */
    @JvmStatic
    fun highlightText(text: CharSequence, targetText: String?, defaults: Int): SpannableString =
        text.highlightText(targetText = targetText ?: text.toString())
}
