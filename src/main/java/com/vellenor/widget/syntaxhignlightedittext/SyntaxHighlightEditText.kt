/*
 * EditText that keeps mention spans, each starting with a U+2063 marker before '@', and rechecks
 * them from its text watcher on every change. highlightMentions tests the text from the last
 * marker up to the cursor against a mention pattern. When there is no match, or an '@' sits at the
 * cursor, removeStaleSpans clears colour spans up to the next space or newline, then prunes
 * syntaxTexts entries whose text has left the field and reports them to listener. Copy and cut
 * strip markers from the clipboard text, and paste runs with the watcher detached.
 */
package com.vellenor.widget.syntaxhignlightedittext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import kotlin.jvm.internal.Ref

import highlight.HighlightCallback
import highlight.MentionSpan as SearchUiState

class SyntaxHighlightEditText(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs) {

    /**
     * Receives the entries pruned from syntaxTexts, and may be called with an empty list.
     */
    interface RemovalListener {
        fun onItemsRemoved(items: ArrayList<SearchUiState>)
    }

    companion object {
        fun highlightMentions(text: SyntaxHighlightEditText, editable: Editable) {
            // 다음 시작점
            val nextPoint = text.selectionEnd
            // @ 위치
            val atIdx: kotlin.Int = editable.indexOf("@", startIndex = nextPoint)

            // 커서 위치에 @ 가 있을 때
            if (atIdx == nextPoint)
                text.removeStaleSpans(editable, atIdx)

            // '\u2063' 제거 및 바로 이전의 Span 삭제
            if (nextPoint > 0 && nextPoint == editable.indexOf("\u2063", nextPoint - 1)) {
                val spans = editable.getSpans(nextPoint - 1, nextPoint, ForegroundColorSpan::class.java)
                spans.forEach { editable.removeSpan(it) }

                editable.delete(nextPoint, nextPoint + 1)
            }

            // '\u2063' 이전 위치
            val immAtIdx = editable.take(nextPoint).lastIndexOf("\u2063")

            if (immAtIdx < 0) return

            // 찾기
            val matched = Ref.BooleanRef()
            val ssb = SpannableString(editable.subSequence(immAtIdx, nextPoint).toString()).also {
                // The pattern is a marker, '@', 2 to 15 Hangul jamo or syllables, ASCII letters,
                // digits or '|', then one whitespace character. The slice ends at the cursor, so a
                // mention only matches once the character after it has been typed.
                Regex("\u2063@[ㄱ-ㅎ|가-힣|a-z|A-Z|0-9|]{2,15}\\s").replace(
                    it,
                    HighlightCallback(text, immAtIdx, editable, matched)
                )
            }

            // 검색 실패 시 해당 지점의 Span 삭제 및 아이템 제거
            if (!matched.element) {
                text.removeStaleSpans(editable, immAtIdx)
            }
        }

    }

    /**
     * Live list of accepted mention spans; getSyntaxTexts hands out this same list, and
     * removeStaleSpans prunes it.
     */
    internal val syntaxTexts = ArrayList<SearchUiState>()
    private val delimiters: List<kotlin.String> = listOf(" ", "\n")
    private val clipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    var listener: RemovalListener? = null

    /**
     * Detaches itself while highlightMentions runs so the method's own edits do not re-enter it.
     * The finally block re-attaches it even when highlighting throws; the exception is only
     * printed.
     */
    internal val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            try {
                removeTextChangedListener(this)
                highlightMentions(this@SyntaxHighlightEditText, editableText)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                addTextChangedListener(this)
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    /**
     * Strips every marker from the range, so copied or cut text never carries one.
     */
    private fun getTextRange(start: Int, end: Int) = editableText.subSequence(start, end).toString()
        .replace("\u2063", "")

    private fun removeStaleSpans(editable: Editable, nextPoint: kotlin.Int) {
        val n = selectionEnd
        if (n < 0) {
            throw IllegalArgumentException("Requested character count $n is less than zero.")
        }

        // 다음 띄어쓰기
        val idx = editable.subSequence(
            startIndex = n
                .coerceAtMost(editable.length),
            endIndex = editable.length
        ).findAnyOf(delimiters)?.first ?: -1
        val end = (if (idx < 0) editable.length else selectionEnd + idx).coerceAtMost(editable.length) - 1

        if (end !in 0 until editable.length) return

        // 이전 범위 삭제
        val spans = editable.getSpans(nextPoint, end, ForegroundColorSpan::class.java)
        spans.forEach { editable.removeSpan(it) }

        // 현재 범위의 '\u2063' 제거
        if (nextPoint + 1 >= editable.length) return

        // Deletes a marker found at nextPoint, then removes and reports every entry whose text no
        // longer occurs in the field, even when none do.
        if (editable.subSequence(
                startIndex = nextPoint,
                endIndex = editable.length
            ).toString().startsWith("\u2063")
        ) {
            // 해당 텍스트 위치에 있는 Item 제거
            editable.delete(nextPoint, nextPoint + 1)
            text?.let {
                val removeList = ArrayList<SearchUiState>()
                syntaxTexts.forEach { item ->
                    if (!it.contains(item.text)) removeList.add(item)
                }

                syntaxTexts.removeAll(removeList)
                listener?.onItemsRemoved(
                    removeList
                )
            }
        }

        // 현재 범위가 @ 로 시작하면 텍스트에 없는 Item 제거
        if (editable.subSequence(
                startIndex = nextPoint,
                endIndex = editable.length
            ).toString().startsWith("@")
        ) {
            // This check runs on the text after any marker was deleted, so a marker followed by
            // '@' also reaches it. The list is already pruned by then, so the listener gets an
            // empty list.
            text?.let {
                val removeList = ArrayList<SearchUiState>()

                syntaxTexts.forEach { item ->
                    if (!it.contains(item.text)) removeList.add(item)
                }

                syntaxTexts.removeAll(removeList)
                listener?.onItemsRemoved(
                    removeList
                )
            }
        }
    }

    /**
     * Takes each span's item in syntaxTexts order and keeps only the Mention entries.
     */
    @Suppress("UNCHECKED_CAST")
    fun getMentionItems(): List<MentionItem.Mention> =
        (syntaxTexts.map { it.item } as List<MentionItem>).filterIsInstance<MentionItem.Mention>()

    fun getSyntaxTexts(): List<SearchUiState> = syntaxTexts

    override fun onTextContextMenuItem(id: Int): Boolean {
        when (id) {
            android.R.id.copy -> {
                val start = selectionStart
                val end = selectionEnd

                // Orders the selection ends and clamps them at 0, so a backward selection from 7
                // to 3 copies 3..7.
                val startSafe = 0.coerceAtLeast(start.coerceAtMost(end))
                val endSafe = 0.coerceAtLeast(start.coerceAtLeast(end))

                val clipData = ClipData.newPlainText(
                    null,
                    getTextRange(startSafe, endSafe)
                )
                val result = runCatching {
                    clipboardManager.setPrimaryClip(clipData)
                }

                // On success the selection collapses to the original selectionEnd; if setting the
                // clip throws, the platform copy runs instead. The action is reported as handled
                // either way.
                if (result.isSuccess) {
                    this.setSelection(end)
                } else {
                    super.onTextContextMenuItem(android.R.id.copy)
                }
                return true
            }
            android.R.id.cut -> {
                var startSafe = 0
                var endSafe = length()

                if (isFocused) {
                    val start = selectionStart
                    val end = selectionEnd

                    startSafe = 0.coerceAtLeast(start.coerceAtMost(end))
                    endSafe = 0.coerceAtLeast(start.coerceAtLeast(end))
                }

                val clipData = ClipData.newPlainText(
                    null,
                    getTextRange(startSafe, endSafe)
                )
                val result = runCatching {
                    clipboardManager.setPrimaryClip(clipData)
                }.isSuccess

                if (result) editableText.delete(startSafe, endSafe) else super.onTextContextMenuItem(
                    android.R.id.cut
                )
                return true
            }
            android.R.id.paste -> {
                // The watcher stays off for the whole paste, so highlightMentions does not run for
                // each inserted item; it is added again afterwards.
                removeTextChangedListener(textWatcher)

                var startSafe = 0
                var endSafe = length()

                if (isFocused) {
                    val start = selectionStart
                    val end = selectionEnd

                    startSafe = 0.coerceAtLeast(start.coerceAtMost(end))
                    endSafe = 0.coerceAtLeast(start.coerceAtLeast(end))
                }

                val clip = clipboardManager.primaryClip

                if (clip != null) {
                    for (i in 0 until clip.itemCount) {
                        val paste = clip.getItemAt(i).coerceToText(context)

                        // The first item replaces the selected range, and each further item goes
                        // on a new line at the current cursor.
                        if (i == 0) {
                            Selection.setSelection(text as? Spannable, endSafe)
                            editableText.replace(startSafe, endSafe, paste)
                        } else {
                            editableText.insert(this.selectionEnd, "\n")
                            editableText.insert(this.selectionEnd, paste)
                        }
                    }
                }

                addTextChangedListener(textWatcher)

                return true
            }
        }

        return super.onTextContextMenuItem(id)
    }
}
