package app.title

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vellenor.ui.title.TitleFragment
import app.core.DimenUtil.dp
import app.resources.ScreenUtils
import app.mapper.ScreenAction.ToggleExpanded
import app.mapper.ScreenAction.ToggleSubscribeAction
import app.mapper.TitleListItem.InfoItem

// 정보 영역이 보일 때 스크롤 위치에 따라 구독 버튼과 펼침 상태를 갱신한다
internal class TitleScrollListener(
    private val fragment: TitleFragment,
    private val layoutManager: LinearLayoutManager,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        // For a 360-wide screen, (360 − 24) / 1.8 + 44 ≈ 230.7, which is the offset past which the
        // subscribe button turns on.
        val threshold = (ScreenUtils.getScreenWidthFloat() - 24.dp) / 1.8f + 44.dp
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        // -1 is skipped before the adapter lookup.
        if (firstVisiblePosition != -1) {
            val initialVisiblePosition = fragment.episodeAdapter.getItem(firstVisiblePosition)
            // Updates happen only while the InfoItem row is the first visible row. Further down,
            // the last state is kept.
            if (initialVisiblePosition is InfoItem) {
                val offset = fragment.binding.rvEpisode.computeVerticalScrollOffset()
                val range = fragment.binding.rvEpisode.computeVerticalScrollRange()
                val extent = fragment.binding.rvEpisode.computeVerticalScrollExtent()
                // A list that cannot scroll has range − extent = 0, so the ratio below is never
                // computed for it.
                if (range == extent) {
                    // 스크롤할 수 없는 목록은 맨 위일 때만 펼친다
                    if (offset == 0) {
                        fragment.viewModel.screenActions.dispatch(ToggleExpanded(true))
                    }
                } else {
                    val enabledButton = threshold < offset
                    // The ratio is zero only when offset is exactly 0, so the expanded state holds
                    // only at the very top.
                    val shrinkButton = (offset * 100.0f / (range - extent)) == 0.0f
                    fragment.viewModel.screenActions.dispatch(ToggleSubscribeAction(enabledButton))
                    fragment.viewModel.screenActions.dispatch(ToggleExpanded(shrinkButton))
                }
            }
        }
    }
}
