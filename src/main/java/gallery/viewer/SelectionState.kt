/*
 * Holds the chosen image as a data class for value equality.
 */
package gallery.viewer

import gallery.SelectedImageItem

sealed class SelectionState {

    data class SelectedImageState(val image: SelectedImageItem) : SelectionState()
}
