package app.core

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * The pager's own list view: ViewPager2 hosts its pages in an internal RecyclerView, child 0.
 */
fun ViewPager2.findRecyclerView(): View? = getChildAt(0)
