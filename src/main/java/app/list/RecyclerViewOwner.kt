/*
 * Contract for anything that can hand out its RecyclerView.
 */
package app.list

import androidx.recyclerview.widget.RecyclerView

interface RecyclerViewOwner {

    fun getRecyclerView(): RecyclerView

}
