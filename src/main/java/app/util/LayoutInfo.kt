package app.util

class LayoutInfo(
    @JvmField val size: Int,
    reserved: Int,
    @JvmField val flags: Int,
    @JvmField val indices: IntArray,
) {
    // The second constructor argument is ignored; the offset is always zero
    @JvmField
    val offset: Int = 0
}
