/*
 * List adapter base that holds a selected position, starting at 0, a nullable selected item and an
 * optional listener for selection and deselection callbacks.
 */
package app.list

import androidx.recyclerview.widget.DiffUtil

abstract class SelectableListAdapter<T : ListItem>(
    diffCallback: DiffUtil.ItemCallback<T> = ModelDiffCallback()
) : BaseBindingListAdapter<T>(diffCallback) {

    var selectedPosition = 0

    var selectedItem: T? = null

    var listener: ItemActionListener<T>? = null

    interface ItemActionListener<T : ListItem> {
        fun onItemSelected(position: Int, item: T)
        fun onItemDeselected(position: Int, item: T)
    }

}
