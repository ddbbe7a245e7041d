package popup

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBottomSheetFragment
import app.databinding.VideoIxmeRexBinding
import app.extensions.observeInView
import app.list.BaseBindingListAdapter
import com.vellenor.R
import com.vellenor.ui.videoautoplaysetting.VideoIxmeRexViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import ixmerex.AutoplayItem

/**
 * The video autoplay bottom sheet that the settings screen adds as a child fragment under [TAG]
 * (SettingEffect.ShowVideoAutoplayBottomSheet): it lists the autoplay choices of
 * [VideoIxmeRexViewModel]; a picked one is saved by its use case and handed to the settings
 * screen's onActivityResult under request code 210527 ("STATUS"), and the sheet closes.
 */
class ChildFragment : BaseBottomSheetFragment<VideoIxmeRexBinding, VideoIxmeRexViewModel>(),
    GeneratedComponentManagerHolder {

    override val layoutRes: Int = R.layout.dialog_video_autoplay
    override val viewModelFactory = VideoIxmeRexViewModel::class

    private val adapter = AutoplayItemAdapter()

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun setupObservers() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ChildFragment.adapter
        }
        // The rows send their taps to the view model.
        adapter.setViewModel(viewModel)
        observeInView(viewModel.autoplayEnabled) {
            adapter.submitList(it.items)
        }
        observeInView(viewModel.quality) {
            dismissAllowingStateLoss()
        }
        observeInView(viewModel.wifiOnly) {
            parentFragment?.onActivityResult(
                210527,
                Activity.RESULT_OK,
                Intent().putExtra("STATUS", it.status.value)
            )
        }
    }

    companion object {
        val TAG: String = ChildFragment::class.java.simpleName
    }
}

/** The sheet's choices, one row layout for each (VideoIxmeRexItemBinding). */
class AutoplayItemAdapter : BaseBindingListAdapter<AutoplayItem>() {
    override fun viewTypeOf(item: AutoplayItem) = R.layout.item_video_autoplay
}
