/*
 * Floats a cut's comments across its vertical image in horizontal lanes. setItems groups comments
 * into lanes by y, keeps each lane as a deque in groupItem and starts an interval that runs
 * CommentLaneInserter over every lane each duration ms on the main thread. Inserted views slide
 * left and are removed when their animation ends. Child 0 of the FrameLayout is the image and
 * later children are comments, which bind and clearCache strip; clearCache also stops the
 * interval.
 */
package app.episode.callbacks

import android.widget.FrameLayout
import app.databinding.ImageBinding
import app.comment4.GroupCutCommentItem
import app.comment4.CommentAction
import app.list.BindingViewHolder
import app.episode.EpisodeViewerItem
import com.vellenor.R
import com.vellenor.ui.episode.EpisodeViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.TimeUnit
import app.extensions.subscribeBy
import io.reactivex.rxjava3.core.Observable
import app.comment4.CutCommentListItem
import app.resources.ScreenUtils
import kotlin.math.min
import kotlin.math.roundToInt

class CutCommentViewHolder(
    val binding: ImageBinding, val viewModel: EpisodeViewModel
) : BindingViewHolder<EpisodeViewerItem>(binding) {
    
    val container = binding.root as FrameLayout
    
    val startX = ScreenUtils.getScreenWidthFloat()
    
    var laneHeight = 100
    
    /**
     * Timings scale with screen width over 1080: on a 1440 px screen, duration is 600, maxDelay
     * 4000 and minDelay 2666 ms.
     */
    val duration = (450 * (startX / 1080)).toLong()
    
    val maxDelay = (3000 * (startX / 1080)).toLong()
    val minDelay = (2000 * (startX / 1080)).toLong()
    
    var groupItem: GroupCutCommentItem? = null
    
    var subscription: Disposable? = null

    /**
     * The lanes of this cut's comments, under the name the fragment reads them by.
     */
    val recyclerView: GroupCutCommentItem? get() = groupItem

    /**
     * Asks for this cut's comments again.
     */
    fun refresh() {
        viewModel.commentActions.dispatch(CommentAction.UpdateCutPosition(bindingAdapterPosition))
    }
    
    fun clearCache() {
        subscription?.dispose()
        groupItem = null
        
        // Detach 시 모든 콘탠츠를 제거 합니다.
        container.apply {
            //첫 번째 child view 는 이미지 입니다.
            if (childCount > 1 && childCount - 1 > 0) {
                removeViewsInLayout(1, childCount - 1)
            }
        }
    }
    
    override fun bind(item: EpisodeViewerItem) {
        container.apply {
            // Drops comment views left by the previously bound item, keeping the image at index 0.
            if (childCount > 1 && childCount - 1 > 0) {
                removeViewsInLayout(1, childCount - 1)
            }
        }
        super.bind(item)
    }
    
    fun setItems(items: List<CutCommentListItem>) {
        if (items.isEmpty()) {
            clearCache()
            return
        }
        
        // A running interval keeps the current lanes, so new items are ignored until clearCache
        // has disposed it.
        val isActive = subscription?.isDisposed?.not() ?: false
        if (isActive) return
        
        //Detach 되어 있지 않은 상태라면, cache clear 후 다시 초기화
        clearCache()
        
        laneHeight = binding.root.resources.getDimensionPixelOffset(R.dimen.cut_comment_mine_height)
        
        // Example: an image of 1000 px and a lane of 100 px give scale 0.1 and lastLaneIndex 9. A
        // comment with y 0.42 lands in lane round(4.2) = 4, a null y lands in lane 0, and anything
        // past lane 9 is clamped to 9.
        val scale = laneHeight.toFloat() / binding.imageView.height.toFloat()
        
        val splitHeight = binding.imageView.height.toFloat() / laneHeight.toFloat()
        
        val lastLaneIndex = splitHeight.toInt() - 1
        
        val now = System.currentTimeMillis()
        
        
        groupItem = GroupCutCommentItem(
            map = items.groupBy {
                //current lane number
                min(
                    (it.content.position?.y?.div(scale)?.roundToInt() ?: 0),
                    lastLaneIndex
                )
            }.mapValues {
                it.value.map { item ->
                    val delay = (0L..8000L).random()
                    item.copy(endTime = delay + now)
                }.let { items ->
                    ConcurrentLinkedDeque(items)
                }
            }.toMutableMap(),
            dyRatio = scale,
            lastIndex = lastLaneIndex
        )
        
        subscription = Observable.interval(0L, duration, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
            groupItem?.map?.forEach(CommentLaneInserter(this))
        })
    }
}
