/*
 * Binds home items to a MainBinding through BindingViewHolder and adds no behaviour of its own.
 */
package app.home3

import app.analytics.event.HomeItem
import app.databinding.MainBinding
import app.list.BindingViewHolder
import com.vellenor.ui.main.MainViewModel

class RankingTitleHolder(binding: MainBinding, viewModel: MainViewModel): BindingViewHolder<HomeItem>(binding)
