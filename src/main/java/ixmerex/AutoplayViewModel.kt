/*
 * Drives the autoplay setting choice from the stored status and user actions. statusItems turns
 * each status emission into the option list, and initUseCase publishes that list as itemsState.
 * Each click or toggle dismisses through itemsResult. A click also publishes its status and
 * persists it through StatusSelectHandler.
 */
package ixmerex

import androidx.lifecycle.MutableLiveData
import app.extensions.chainValue
import app.repository2.AutoplayRepository
import com.vellenor.R
import com.vellenor.data.local.entity.VideoAutoplayStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.ofType

open class AutoplayViewModel(
    val videoAutoplayStatusRepository: AutoplayRepository
) : BaseAutoplayViewModel() {
    val itemsState = MutableLiveData<AutoplayState.ItemState>()
    val itemsResult = MutableLiveData<AutoplayState.Dismissed>()
    val statusState = MutableLiveData<AutoplayState.ItemClickedState>()
    val selectedState = MutableLiveData<Unit>()

    /**
     * Shared so that every binding reuses one subscription to the repository status stream.
     */
    val statusItems = videoAutoplayStatusRepository.getStatus()
        .chainValue(VideoAutoplayStatus.ALL)
        .map(ItemsBuilder::apply)
        .share()

    override fun initUseCase() {
        super.initUseCase()

        statusItems
            .map(ItemsMapper::apply)
            .let { bindState(it, itemsState) }

        Observable.mergeArray(
            actionRelay.ofType<AutoplayAction.ItemClicked>(),
            actionRelay.ofType<AutoplayAction.AutoplayToggle>()
        )
            .map(DismissMapper::apply)
            .let { bindState(it, itemsResult) }

        actionRelay.ofType<AutoplayAction.ItemClicked>()
            .map(ItemClickedToStateMapper::apply)
            .let { bindState(it, statusState) }

        // ItemClicked has three separate subscriptions: the status is saved here, while the lines
        // above dismiss and report it.
        actionRelay.ofType<AutoplayAction.ItemClicked>()
            .map(StatusSelectHandler(this)::apply)
            .let { bindState(it, selectedState) }
    }

    /**
     * Always builds the ALL and WIFI options, in that order.
     */
    private object ItemsBuilder : Function<VideoAutoplayStatus, List<AutoplayItem>> {
        override fun apply(selectedItem: VideoAutoplayStatus): List<AutoplayItem> {
            return mutableListOf<AutoplayItem>().apply {
                add(AutoplayItem.Item(R.string.setting_video_autoplay_all, VideoAutoplayStatus.ALL))
                add(
                    AutoplayItem.Item(
                        R.string.setting_video_autoplay_wifi,
                        VideoAutoplayStatus.WIFI
                    )
                )
            }
        }
    }
}
