/*
 * Makes change animations reuse the existing SubThemeHolder instead of a separate copy; other
 * holders follow the default rule.
 */
package app.home3

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class SubThemeItemAnimator : DefaultItemAnimator() {
  override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
    return when (viewHolder) {
      is SubThemeHolder -> true
      else -> super.canReuseUpdatedViewHolder(viewHolder)
    }
  }
}
