package app.extensions

/**
 * The hashtags of a post's text.
 */
object Hashtags {
    private val hashtag = Regex("(?:^|\\s)#([\\p{L}0-9_-]{1,50})")

    /**
     * Each tag once, without its "#", in the order it first appears: "#a b #c #a" gives [a, c].
     */
    fun extract(text: String): List<String> = hashtag.findAll(text).map { it.groupValues[1] }.distinct().toList()
}
