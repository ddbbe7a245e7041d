/*
 * Models a two-state expand toggle in which each state carries an arrow rotation angle and names
 * the other state as next.
 */
package app.coin

enum class ExpandState(val angle: Float) {

    Collapsed(0f) {

        override val next: ExpandState
            get() = Expanded


    },

    Expanded(180f) {

        override val next: ExpandState
            get() = Collapsed


    };


    val isExpanded: Boolean
        get() {
            return this.angle == 180f
        }

    abstract val next: ExpandState
}
