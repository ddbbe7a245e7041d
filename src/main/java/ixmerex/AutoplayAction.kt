/*
 * Autoplay screen actions: a toggle, or a click carrying the chosen item.
 */
package ixmerex

sealed class AutoplayAction {
    object AutoplayToggle : AutoplayAction()
    data class ItemClicked(val item: AutoplayItem) : AutoplayAction()
}
