/*
 * Shows a recommendation's titles as a horizontal list inside a home row and keeps the raw title
 * list in titles for outside readers.
 */
package app.home3

import androidx.recyclerview.widget.LinearLayoutManager
import app.list.ListItem
import com.vellenor.data.local.entity.Home
import com.vellenor.ui.main.MainViewModel
import app.databinding.MainBinding7 as RecommendationBinding
import app.analytics.event.HomeItem
import app.analytics.event.RecommendationItem
import app.list.BindingViewHolder

class RecommendationViewHolder(val binding: RecommendationBinding, val viewModel: MainViewModel) :
    BindingViewHolder<ListItem>(binding) {
    private val adapter = RecommendationTitleAdapter()
    /**
     * Set on each bind that carries a recommendation; otherwise it stays null or keeps the
     * previous titles.
     */
    var titles: List<Home.HomePayload.HomeRecommendation.Title>? = null

    init {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@RecommendationViewHolder.adapter
            itemAnimator = null
        }

        adapter.setViewModel(viewModel)
    }

    override fun bind(model: ListItem) {
        model as HomeItem
        super.bind(model)

        // A different item type or a null recommendation leaves both the inner list and titles
        // unchanged.
        if (model is HomeItem.RecommendationItem) {
            val recommendation = model.recommendation
            if (recommendation != null) {
                // Each entry carries the recommendation's subject along with its title.
                adapter.submitList(recommendation.titles.map { title -> RecommendationItem(title, recommendation.subject) })
                titles = recommendation.titles
            }
        }
    }
}
