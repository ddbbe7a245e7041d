/*
 * Walks the set's chain from the first key along each entry's next link, yielding keys in
 * insertion order.
 */
package app.collections

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

@Suppress("UNCHECKED_CAST")
internal class PersistentOrderedSetIterator<out E>(
    private var nextKey: Any?,
    private val map: Map<E, Links<E>>
) : Iterator<E> {
    private var index = 0

    /**
     * The walk stops after map.size elements, so the trailing endOfChain link is never looked up.
     */
    override fun hasNext(): Boolean = index < map.size

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        val result = nextKey
        index++
        val element = map[nextKey]
                ?: throw ConcurrentModificationException("Hash code of an element ($nextKey) has changed after it was added to the persistent set.")
        nextKey = element.second
        return result as E
    }
}
