package app.home3

import androidx.recyclerview.widget.LinearLayoutManager
import base.ListItem
import com.vellenor.data.local.entity.Home
import com.vellenor.ui.main.MainViewModel
import databinding.RecommendationBinding
import app.analytics.event.HomeItem
import app.analytics.event.RecommendationItem
import app.list.BindingViewHolder

class RecommendationViewHolder(private val binding: RecommendationBinding, private val viewModel: MainViewModel) :
    BindingViewHolder<ListItem>(binding) {
    private val adapter = RecommendationTitleAdapter()
    private var titles: List<Home.HomePayload.HomeRecommendation.Title>? = null

    init {
        with(binding.titleList) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@RecommendationViewHolder.adapter
            itemAnimator = null
        }

        adapter.viewModel = viewModel
    }

    /**
     * A null recommendation or another HomeItem type leaves the previous list and titles
     * unchanged.
     */
    override fun bind(model: ListItem) {
        model as HomeItem
        super.bind(model)

        if (model is HomeItem.RecommendationItem) {
            val recommendation = model.recommendation
            if (recommendation != null) {
                // Every item carries the recommendation's shared subject next to its own title.
                adapter.submitList(recommendation.titles.map { title -> RecommendationItem(title, recommendation.subject) })
                titles = recommendation.titles
            }
        }
    }
}
