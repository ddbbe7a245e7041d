package app.extensions

/**
 * Finds the word being typed at the end of a text (the text before the cursor).
 */
object TextQuery {
    /**
     * The word at the end of [text] that starts with [prefix]: the prefix alone when only it has
     * been typed, the whole word when it matches [pattern], "" when the text doesn't end in one.
     * For example "hi #ne" gives "#ne" for "#", "hi #" gives "#", and "hi #ne " gives "".
     */
    fun currentToken(text: String, prefix: String, pattern: Regex): String {
        val start = text.lastIndexOf(prefix)
        if (start < 0 || (start > 0 && !text[start - 1].isWhitespace())) return ""
        val token = text.substring(start)
        if (token == prefix) return token
        val match = pattern.find(token) ?: return ""
        return if (match.range.last == token.length - 1 && match.value.trim() == token) token else ""
    }
}
