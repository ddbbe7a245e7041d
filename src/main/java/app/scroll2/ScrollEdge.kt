package app.scroll2

/**
 * Which end of its content a list has reached: START when it cannot scroll back, END when it
 * cannot scroll on, NONE in between.
 */
enum class ScrollEdge {
    START,
    END,
    NONE;

    fun isStartOrEnd(): Boolean = this != NONE

    companion object
}
