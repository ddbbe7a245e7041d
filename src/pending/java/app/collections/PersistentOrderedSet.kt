/*
 * Immutable set that keeps insertion order by storing a Links entry for each element in a
 * persistent hash map. Together these entries form a doubly linked chain that ends in endOfChain
 * at both ends. firstElement and lastElement anchor the chain. add and remove return new instances
 * that share the rest of the map, and iteration walks the next links starting from firstElement.
 */
package app.collections

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import app.core.ComposerUtils

@Suppress("UNCHECKED_CAST")
internal class PersistentOrderedSet<out E>(
    private val firstElement: Any?,
    private val lastElement: Any?,
    private val elements: PersistentHashMap<E, Links<E>>
) : AbstractSet<E>(), PersistentSet<E> {

    override fun contains(element: @UnsafeVariance E): Boolean {
        return elements.containsKey(element)
    }

    override val size: Int
        get() = elements.size

    override fun add(element: @UnsafeVariance E): PersistentSet<E> {
        // Re-adding an existing element returns this unchanged, so the element keeps its original
        // position.
        if (elements.containsKey(element)) return this

        // The first element is both head and tail, with no neighbours.
        if (isEmpty()) {
            return PersistentOrderedSet(element, element, elements.put(element, Links()))
        }

        val lastElement = this.lastElement as E
        val last = elements[lastElement]!!

        // For example, adding b after a makes a's links (its previous, b) and b's links (a,
        // endOfChain).
        val newElements = elements
                .put(lastElement, Links(last.first, element))
                .put(element, Links(lastElement, ComposerUtils.endOfChain as E))

        return PersistentOrderedSet(firstElement, element, newElements)
    }

    override fun iterator(): Iterator<E> {
        return PersistentOrderedSetIterator(firstElement as E, elements)
    }

    override fun remove(element: @UnsafeVariance E): PersistentSet<E> {
        val links = elements[element] ?: return this

        val newMap = elements.remove(element)

        val oldFirst = links.first
        val oldLast = links.second

        // Relinks the neighbours around the removed entry: for a-b-c, removing b makes a's next c
        // and c's previous a.
        val leftMap = if (oldFirst !== ComposerUtils.endOfChain as E) {
            val v = newMap[oldFirst]!!
            newMap.put(oldFirst, Links(v.first, oldLast))
        } else newMap

        val rightMap = if (oldLast !== ComposerUtils.endOfChain as E) {
            val v = leftMap[oldLast]!!
            leftMap.put(oldLast, Links(oldFirst, v.second))
        } else leftMap

        // Removing the head promotes its successor; removing the sole element leaves both anchors
        // as endOfChain, which is the empty state.
        val newFirst = if (oldFirst === ComposerUtils.endOfChain as E) oldLast else firstElement
        val newLast = if (oldLast !== ComposerUtils.endOfChain as E) lastElement else oldFirst

        return PersistentOrderedSet(newFirst, newLast, rightMap)
    }

    companion object {
        val EMPTY = PersistentOrderedSet<Nothing>(ComposerUtils.endOfChain, ComposerUtils.endOfChain, PersistentHashMap.emptyOf())
    }
}
