/*
 * A value holder of four fields, equal when all four match; hashCode folds them with the
 * multiplier 31, counting null as 0, so equal instances hash alike, and serialization works only
 * if all four values are serializable.
 */
package app.util.tuple

import java.io.Serializable

class Quadruple<A, B, C, D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Quadruple<*, *, *, *>) return false

        return (first == other.first) &&
                (second == other.second) &&
                (third == other.third) &&
                (fourth == other.fourth)
    }

    override fun hashCode(): Int {
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        result = 31 * result + (third?.hashCode() ?: 0)
        result = 31 * result + (fourth?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints, for example, (1, a, null, 2.0).
     */
    override fun toString() = "($first, $second, $third, $fourth)"
}
