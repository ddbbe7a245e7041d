package app.home3

import app.analytics.event.HomeItem
import app.databinding.MainBinding
import app.list.BindingViewHolder
import com.vellenor.ui.main.MainViewModel

/**
 * The home's notice row; its binding shows the notice.
 */
class NoticeViewHolder(binding: MainBinding, viewModel: MainViewModel) :
    BindingViewHolder<HomeItem>(binding)
