/*
 * Runs once per lane on each tick of CutCommentViewHolder's interval. It decides whether the lane
 * may launch a comment now, then inflates that comment's view at the lane's vertical offset and
 * starts its slide once the view is measured. Each lane's deque is used as a ring of comments.
 */
package app.episode.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.DataBindingUtil
import app.comment4.CutCommentListItem
import app.databinding.CutCommentFlowBinding
import com.vellenor.R
import java.util.concurrent.ConcurrentLinkedDeque

class CommentLaneInserter(
    private val holder: CutCommentViewHolder
) : (Map.Entry<Int, ConcurrentLinkedDeque<CutCommentListItem>>) -> Unit {
    override fun invoke(entry: Map.Entry<Int, ConcurrentLinkedDeque<CutCommentListItem>>) {
        val (i, deque) = entry
        // Travel time: maxDelay plus a random 0..minDelay, e.g. 3000 + 1000 = 4000 ms on a
        // 1080-wide screen.
        val elapsedDuration = holder.maxDelay + (0L..holder.minDelay).random()
        val now = System.currentTimeMillis()
        
        var item: CutCommentListItem? = null
        
        if (deque.isNotEmpty()) {
            // The lane launches only once its tail's endTime has passed. The head then moves to
            // the tail with endTime now + 1.5 × travel time, so a 4000 ms comment keeps the lane
            // closed for 6000 ms.
            val isDequeOccupied = deque.last.endTime < now
            if (isDequeOccupied) {
                item = deque.poll()?.let {
                    //목적지 endTime 은 현재 painting 된 데이터의 endTime 이 된다.
                    deque.add(it.copy(endTime = (elapsedDuration * 1.5).toLong() + now))
                    it
                }
            }
        }
        
        if (item != null) {
            val binding = DataBindingUtil.inflate<CutCommentFlowBinding>(
                LayoutInflater.from(holder.container.context),
                R.layout.item_cut_comment_flow,
                null, false
            ).apply {
                episodeItem = item
                viewModel = holder.viewModel
            }
            
            // Top margin stacks the lanes: lane 3 with laneHeight 100 sits 300 px down.
            val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, holder.laneHeight
            ).apply { setMargins(0, i * holder.laneHeight, 0, 0) }
            
            binding.root.apply {
                this.layoutParams = layoutParams
            }
            
            if (holder.subscription?.isDisposed?.not() != false) {
                holder.container.addView(binding.root)
                OneShotPreDrawListener.add(binding.root, SlideInRunnable(binding.root, holder, binding.root, elapsedDuration))
            }
        }
    }
}
