/*
 * Holds the integer constant NONE.
 */
package common

class IntConstants : Comparable<IntConstants> {
    override fun compareTo(other: IntConstants): Int = 0

    companion object {
        const val NONE = 0
    }
}
