/*
 * Key compared by kind, nullable name and the exact source instance. Equality checks source by
 * reference, and hashCode stays consistent with that because identical objects hash alike.
 */
package app.keys

import app.content.ContentType
import app.content.Section

class ItemKey(val kind: ContentType, val name: String?, val source: Section) : KeyBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other is ItemKey) {
            return kind == other.kind && name == other.name && source === other.source
        }

        return false
    }

    override fun hashCode(): Int {
        var result = kind.hashCode()
        // A null name contributes 0, so two keys with null names match when kind and source agree.
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + source.hashCode()
        return result
    }

}
