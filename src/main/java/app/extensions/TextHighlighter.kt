package app.extensions

import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.core.dpToFloat
import app.resources.ScreenUtils
import app.span.BadgeSpan
import com.vellenor.R

/**
 * Appends the verify badge to the end of the string.
 * @param isVerified whether the badge is appended; otherwise the string is returned unchanged.
 * */
fun String.withVerifiedBadge(isVerified: Boolean): CharSequence {
    return if (isVerified.not()) this
    else {
        val context = ScreenUtils.context
        // Throws if the drawable cannot be loaded.
        val verify = ContextCompat.getDrawable(context, R.drawable.ic_verify)!!
        verify.setBounds(0, 0, verify.intrinsicWidth, verify.intrinsicHeight)

        // For "abc", the length is 3 and the span covers index 4, the placeholder after the space.
        val suffixIndex = this.length
        val byPassing = try {
            val padding = 0.5f.dpToFloat().toInt()
            SpannableStringBuilder("$this \u6853").apply {
                setSpan(BadgeSpan(verify, padding, 4, 0), suffixIndex + 1, suffixIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } catch (e: Exception) {
            //skip this
            this
        }
        return byPassing
    }
}

/**
 * Removes the <em> and </em> tags and highlights the text they enclosed.
 */
fun String.highlightEmTags(): SpannableString {
    val spanCreators = listOf(HighlightSpanFactory)
    val ranges = ArrayList<Pair<Int, Int>>()
    var text = this

    // Example: "a<em>bc</em>d" becomes "abcd" with range 1 to 3 covering "bc". Indices are taken
    // after each removal, so they match the final text.
    while (true) {
        val start = text.indexOf("<em>")
        // If an opening tag has no closing tag, that opening tag is still removed and the loop
        // ends.
        if (start != -1) {
            text = text.removeRange(start, start + 4)
            val end = text.indexOf("</em>")
            if (end != -1) {
                text = text.removeRange(end, end + 5)
                ranges.add(start to end)
                continue
            }
        }
        return applySpans(
            base = text,
            spanCreators = spanCreators,
            ranges = ranges,
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/**
 * Returns distinct tags in first-seen order, without the leading '#'.
 */
fun String.extractHashtags(): List<String> {
    val tags = LinkedHashSet<String>()
    // A tag must start the text or follow whitespace. A run longer than 50 characters yields only
    // its first 50.
    Regex("(?:^|\\s|$)#[\\p{L}0-9_-]{1,50}")
        .findAll(this)
        .forEach { match ->
            match.groupValues.map { tag ->
                val name = tag.trim().removePrefix("#")
                if (name.isNotEmpty()) {
                    tags.add(name)
                }
            }
        }
    return tags.toList()
}

/**
 * Highlights [targetText] using a rounded background.
 * @param cornerRadius Corner radius in dp.
 * @param paddingDp Padding in dp.
 * @param targetText The text to highlight.
 */
fun CharSequence.highlightText(
    cornerRadius: Int = 2,
    paddingDp: Int = 0,
    targetText: String = this.toString()
): SpannableString {
    return highlightText(RoundedSpanFactory(cornerRadius, paddingDp), targetText)
}

fun String.highlightRect(
    padding: Rect?,
    targetText: String,
    @ColorRes backgroundRes: Int = R.color.blue_15
): SpannableString {
    val context = ScreenUtils.context
    // The colour is resolved once and shared by every span this call creates.
    val intColor = ContextCompat.getColor(context, backgroundRes)

    return highlightText(RectHighlightSpanFactory(intColor, padding), targetText)
}

/**
 * Highlights the first occurrence of [targetText] using [spanCreator].
 */
fun CharSequence.highlightText(
    spanCreator: () -> Any,
    targetText: String = this.toString(),
    flags: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
): SpannableString =
    highlightAll(
        text = this,
        spanCreators = listOf(spanCreator),
        targetText = targetText,
        flags = flags
    )

/**
 * Applies every span of [spanCreators] to the first case-insensitive match of [targetText] inside [text].
 */
fun highlightAll(
    text: CharSequence,
    spanCreators: List<() -> Any>,
    targetText: String,
    flags: Int
): SpannableString {
    val ranges = ArrayList<Pair<Int, Int>>()

    if (targetText.isNotEmpty()) {
        val startIndex = 0
        val content = text.subSequence(startIndex, text.length).toString()
        // Only the first match is used, so later occurrences stay plain.
        val index = content.indexOf(targetText, ignoreCase = true)
        if (index != -1) {
            val start = index + startIndex
            // The end index is exclusive, as setSpan expects.
            ranges.add(start to start + targetText.length)
        }
    }

    return applySpans(
        base = text,
        spanCreators = spanCreators,
        ranges = ranges,
        flags = flags
    )
}

fun applySpans(
    base: CharSequence,
    spanCreators: List<() -> Any>,
    ranges: ArrayList<Pair<Int, Int>>,
    flags: Int
): SpannableString {
    val spannable = SpannableString(base)
    spanCreators.forEach { creator ->
        ranges.forEach { (start, end) ->
            spannable.setSpan(creator.invoke(), start, end, flags)
        }
    }
    return spannable
}

fun highlightWithSpans(
    text: String,
    spanCreators: List<() -> Any>,
    targetText: String
): SpannableString = highlightAll(text, spanCreators, targetText, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

/**
 * highlightAll for callers that name it through this object (my page's pick rows).
 */
object TextHighlighter {
    fun highlight(text: CharSequence, spanCreators: List<() -> Any>, targetText: String): SpannableString =
        highlightAll(text, spanCreators, targetText, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}
