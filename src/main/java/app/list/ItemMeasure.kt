package app.list

/**
 * An item that gives its own height and colour (padding rows).
 */
interface ItemMeasure {
    fun getHeight(): Int
    fun getColorRes(): Int
}
