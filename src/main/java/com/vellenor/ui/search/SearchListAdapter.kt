/*
 * Builds every row in code except results, which are inflated from their layout, and binds each
 * row from the view model's items. Clicks go back to the view model: title results through
 * onSearchResultClick, and interview results, tags and history keywords as SearchAction values
 * dispatched to its actions. Header and history rows share one plain text view type, so binding
 * has to reset the click listener that a recycled row may still carry.
 */
package com.vellenor.ui.search

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.vellenor.R
import com.vellenor.widget.VellenorImageView
import search.SearchAction
import search.SearchListItem

/**
 * The search tab's list (the fragment's result list): section headers, spacers, the recommended
 * tags, the history keywords and the title and interview results of the view model's items state.
 * A result opens its title or interview, a tag its tag search, a history keyword searches again.
 */
class SearchListAdapter(private val viewModel: SearchViewModel) :
    ListAdapter<SearchListItem, RecyclerView.ViewHolder>(SameItem) {

    /**
     * A result row's view type is its own layout id, which onCreateViewHolder inflates directly.
     * The other rows use the small constants below. Space and any other item fall to SPACE_ROW.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is SearchListItem.Result -> R.layout.item_search_result
        is SearchListItem.Header, is SearchListItem.History, is SearchListItem.SearchHistoryListItem -> TEXT_ROW
        is SearchListItem.Tags -> TAGS_ROW
        else -> SPACE_ROW
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = when (viewType) {
            R.layout.item_search_result -> LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            TEXT_ROW -> TextView(parent.context)
            TAGS_ROW -> LinearLayout(parent.context)
            else -> View(parent.context)
        }
        // Views built in code have no layout params. Giving them full width and wrapped height
        // here also lets a space row's bind set layoutParams.height without finding them null.
        if (view.layoutParams == null) {
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val item = getItem(position)) {
            is SearchListItem.Result -> {
                val response = item.response
                view.findViewById<VellenorImageView>(R.id.search_result_thumbnail).loadImage(
                    response.listThumbnailImageUrl,
                    VellenorImageView.ImageType.NORMAL,
                    VellenorImageView.BorderType.RECTANGLE_RADIUS_4DP_LINE_INVERSE_A_10
                )
                view.findViewById<TextView>(R.id.search_result_name).text = response.name
                view.findViewById<TextView>(R.id.search_result_description).text = response.shortDescription
                view.findViewById<TextView>(R.id.search_result_creator).text = response.creator.name
                view.setOnClickListener {
                    // A title result goes through onSearchResultClick, while an interview result
                    // dispatches its response directly.
                    when (item) {
                        is SearchListItem.Result.Title -> viewModel.onSearchResultClick(item)
                        is SearchListItem.Result.Interview -> viewModel.actions.dispatch(SearchAction.ItemClick.Interview(response))
                    }
                }
            }
            is SearchListItem.Header -> {
                (view as TextView).text = item.countLabel.ifEmpty { view.context.getString(item.title) }
                // This sets only the top padding from the item and zeroes the other three sides.
                view.setPadding(0, item.topPadding.toInt(), 0, 0)
                // Header rows share TEXT_ROW with history rows, so a recycled history row's search
                // click is cleared here.
                view.setOnClickListener(null)
            }
            is SearchListItem.History -> bindKeyword(view as TextView, item.history.keyword)
            is SearchListItem.SearchHistoryListItem -> bindKeyword(view as TextView, item.history.keyword)
            is SearchListItem.Tags -> {
                val row = view as LinearLayout
                // A recycled tag row still holds the previous item's tag views. Clearing it first
                // keeps one view per tag of this item only.
                row.removeAllViews()
                item.tags.forEach { tag ->
                    row.addView(TextView(view.context).apply {
                        text = tag.tag
                        setOnClickListener { viewModel.actions.dispatch(SearchAction.TagClick(tag.tag)) }
                    })
                }
            }
            is SearchListItem.Space -> {
                // For example, a Space with height 24 makes the row 24 pixels tall, filled with
                // the item's color resource.
                view.layoutParams.height = item.height
                view.setBackgroundResource(item.color)
            }
            else -> view.layoutParams.height = 0
        }
    }

    private fun bindKeyword(view: TextView, keyword: String) {
        view.text = keyword
        // This replaces any listener left on the recycled view, so a tap always searches this
        // row's keyword again.
        view.setOnClickListener { viewModel.actions.dispatch(SearchAction.Search.History(keyword)) }
    }

    private object SameItem : DiffUtil.ItemCallback<SearchListItem>() {
        /**
         * Identity is full equality here, so an item whose content changes counts as a different
         * item. The list shows the old row removed and the new row inserted, and
         * areContentsTheSame is only reached for equal items.
         */
        override fun areItemsTheSame(oldItem: SearchListItem, newItem: SearchListItem) = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: SearchListItem, newItem: SearchListItem) = oldItem == newItem
    }

    private companion object {
        const val TEXT_ROW = 1
        const val TAGS_ROW = 2
        const val SPACE_ROW = 3
    }
}
