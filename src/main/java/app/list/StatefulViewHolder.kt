package app.list

import android.os.Parcelable

/**
 * Adapters save a holder's state through this when its view detaches and restore it on attach.
 */
interface StatefulViewHolder {

    /**
     * Return a key that uniquely identifies this item on the adapter
     */
    fun getKey(): String?

    /**
     * Save the state of the view and return
     */
    fun saveState(): Parcelable?

    /**
     * Restore the state back to the view
     */
    fun restoreState(parcelable: Parcelable?)

}
