/*
 * Holder for the lottery-theme home row; it passes its binding to BindingViewHolder and adds no
 * binding logic.
 */
package app.home3

import app.analytics.event.HomeItem
import app.databinding.MainBinding8 as ItemMainLotteryThemeBinding
import app.list.BindingViewHolder
import com.vellenor.ui.main.MainViewModel

class LotteryViewHolder(binding: ItemMainLotteryThemeBinding, viewModel: MainViewModel) :
    BindingViewHolder<HomeItem>(binding)
