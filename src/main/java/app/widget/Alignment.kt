/*
 * Horizontal alignment choices, with MIXED beside the three fixed positions.
 */
package app.widget

enum class Alignment {
    LEFT, CENTER, RIGHT, MIXED
}
