package app.coin.ui

/** Maps a list index to the result of [mapper] for the element at that index. */
class IndexedItemMapperAlt(
    private val keys: List<Any?>,
    private val mapper: (Any?) -> Any?
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException when index is outside the range of keys.
     */
    override fun invoke(index: Int): Any? = mapper(keys[index])
}
