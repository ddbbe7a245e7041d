/*
 * Shows the post editor's templates in TemplateViewHolder rows, which send taps to the view model
 * given through setViewModel. Lists submitted to the adapter are diffed with TemplateDiff.
 */
package postwrite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.vellenor.R
import com.vellenor.ui.tagtalkpostwrite.ZenreRexPostWriteViewModel
import pelvozo.TemplateItem

/**
 * The post editor's templates; a tapped one is chosen. Templates are keyed by their id as text
 * (TemplateItem.key), so this adapter compares them itself.
 */
class ReplyAdapter : ListAdapter<TemplateItem, TemplateViewHolder>(TemplateDiff) {

    private var viewModel: ZenreRexPostWriteViewModel? = null

    fun setViewModel(viewModel: ZenreRexPostWriteViewModel) {
        this.viewModel = viewModel
    }

    /**
     * setViewModel must run before the first row is created, because the !! throws when no view
     * model was set.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder =
        TemplateViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_zenrerex_post_write_template, parent, false),
            viewModel!!,
        )

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) = holder.bind(getItem(position))

    object TemplateDiff : DiffUtil.ItemCallback<TemplateItem>() {
        // The same key means the same row. areContentsTheSame then uses equals to decide whether
        // that row is bound again.
        override fun areItemsTheSame(oldItem: TemplateItem, newItem: TemplateItem) = oldItem.key == newItem.key
        override fun areContentsTheSame(oldItem: TemplateItem, newItem: TemplateItem) = oldItem == newItem
    }
}
