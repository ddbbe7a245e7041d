/*
 * Walks an array in index order and signals the end with NoSuchElementException, as Iterator
 * requires.
 */
package util.checks

class ArrayIterator<T>(val array : Array<T>): Iterator<T>{
  var index = 0
    override fun hasNext() = (index < array.size)

    override fun next() : T {
      try {
        return array[index++]
      } catch (e: ArrayIndexOutOfBoundsException) {
        // Undoes the post-increment, so index stays at array.size after a failed call.
        index--
        throw NoSuchElementException(e.message)
      }
    }
}
