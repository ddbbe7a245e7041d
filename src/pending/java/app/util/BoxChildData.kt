/*
 * A layout modifier element that carries a child's alignment as parent data: modifyParentData
 * returns the element itself, and equals and hashCode compare only the alignment and match-parent
 * flag, so two elements with equal values count as equal.
 */
package app.util

import alignment.Alignment
import alignment.BiasAlignment
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.platform.e2_2
import layout.ParentDataProvider
import unit.Density

class BoxChildData(
    alignment: BiasAlignment,
) : InspectorValueInfo(e2_2.a_5), ParentDataProvider {
    @JvmField
    val alignment: Alignment = alignment

    @JvmField
    val matchParentSize: Boolean = false

    /**
     * Ignores the incoming parent data and puts this element in its place.
     */
    override fun Density.modifyParentData(parentData: Any?): Any? = this@BoxChildData

    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? BoxChildData ?: return false
        return alignment == otherModifier.alignment &&
            matchParentSize == otherModifier.matchParentSize
    }

    override fun hashCode(): Int = 31 * alignment.hashCode() + matchParentSize.hashCode()

    override fun toString(): String = "BoxChildData(alignment=$alignment, matchParentSize=$matchParentSize)"
}
