package app.list

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Runs [action] for every laid-out page holder of this pager that keeps a state ([T]); pages that
 * are not laid out are skipped.
 */
inline fun <reified T> ViewPager2.forEachStatefulViewHolder(action: (T?) -> Unit)
        where T : RecyclerView.ViewHolder, T : StatefulViewHolder {
    val recyclerView = getChildAt(0) as? RecyclerView ?: return
    for (index in 0 until recyclerView.childCount) {
        val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(index))
        if (holder is T) action(holder)
    }
}
