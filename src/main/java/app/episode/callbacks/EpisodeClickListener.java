/*
 * Handles two click actions chosen by kind. For kind 0 it scans the episode list's visible pages,
 * from the first visible position to the last, for the first page whose bottom lies below the
 * comment input's Y. It records that page's index and the input's offset as a fraction of the page
 * height, and dispatches both to the viewer state in a CutCommentAd event. It then hides the
 * comment input layout. Any other kind clears a VellenorEditText's text.
 */
package app.episode.callbacks;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenor.ui.episode.EpisodeFragment;
import com.vellenor.ui.episode.EpisodeViewModel;
import com.vellenor.widget.VellenorEditText;

import databinding.EpisodeBinding;
import app.comment.viewmodel.UiEvent;

/**
 * The kind value picks the behaviour. The object must be an EpisodeFragment for kind 0 and a
 * VellenorEditText otherwise.
 */
public final class EpisodeClickListener implements View.OnClickListener {

    public final Object objectField;
    public final int kind;

    public EpisodeClickListener(int kind, Object o) {
        this.kind = kind;
        this.objectField = o;
    }

    @Override
    public final void onClick(View v) {
        Object episodeFragment = this.objectField;
        switch (this.kind) {
            case 0:
                EpisodeFragment fragment = (EpisodeFragment) episodeFragment;
                int defaultIndex = EpisodeFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                RecyclerView.LayoutManager layoutManager = ((EpisodeBinding) fragment.getBinding()).recyclerView.getLayoutManager();
                LinearLayoutManager linearLayoutManager = null;
                if (layoutManager instanceof LinearLayoutManager) {
                    linearLayoutManager = (LinearLayoutManager) layoutManager;
                }
                int lastPosition = 0;
                // Without a LinearLayoutManager, both the first and last positions stay 0, so only
                // position 0 is examined.
                int position = linearLayoutManager == null ? 0 : linearLayoutManager.findFirstVisibleItemPosition();
                RecyclerView.LayoutManager layoutManager2 = ((EpisodeBinding) fragment.getBinding()).recyclerView.getLayoutManager();
                LinearLayoutManager linearLayoutManager2 = null;
                if (layoutManager2 instanceof LinearLayoutManager) {
                    linearLayoutManager2 = (LinearLayoutManager) layoutManager2;
                }
                if (linearLayoutManager2 != null) {
                    lastPosition = linearLayoutManager2.findLastVisibleItemPosition();
                }
                // First visible page reaching below the comment input, with the input's relative offset in it
                kotlin.Pair pair = null;
                // Positions run from first to last inclusive; if first exceeds last the loop is
                // skipped, pair stays null and no event is sent, but the input is still hidden.
                if (position <= lastPosition) {
                    while (true) {
                        int next = position + 1;
                        RecyclerView.ViewHolder pageViewHolder = fragment.findPageViewHolder(position);
                        if (pageViewHolder != null) {
                            View editText = fragment.editText;
                            Number offset = null;
                            if (editText == null) {
                                // If the fragment's editText was never set, this throws before any
                                // event is sent.
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("editText");
                                throw null;
                            }
                            float editTextY = editText.getY();
                            View itemView = pageViewHolder.itemView;
                            // Pages whose bottom is at or above the input's Y are skipped.
                            // Example: with input Y 900, page top 600 and height 600 (bottom
                            // 1200), the offset is (900 - 600) / 600 = 0.5. An input above the
                            // page top gives a negative fraction.
                            if (itemView.getBottom() > editTextY) {
                                offset = Float.valueOf((editTextY - itemView.getTop()) / itemView.getHeight());
                            }
                            if (offset != null) {
                                pair = new kotlin.Pair(Integer.valueOf(position), Float.valueOf(offset.floatValue()));
                                break;
                            }
                        }
                        // The check comes after the body, so lastPosition itself is examined
                        // before the loop ends.
                        if (position == lastPosition) {
                            break;
                        }
                        position = next;
                    }
                }
                if (pair != null) {
                    int intValue = ((Number) pair.getFirst()).intValue();
                    float floatValue = ((Number) pair.getSecond()).floatValue();
                    EpisodeViewModel viewModel = fragment.getViewModel();
                    // The event also carries the view model's current isRefreshing value.
                    viewModel.viewerState.dispatch(new UiEvent.AdEvent.CutCommentAd(intValue, floatValue, viewModel.isRefreshing));
                }
                View view = ((EpisodeBinding) fragment.getBinding()).layoutCommentInput;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.layoutCommentInput");
                // 8 is View.GONE; the input is hidden whether or not an event was dispatched.
                view.setVisibility(8);
                return;
            default:
                VellenorEditText vellenorEditText = (VellenorEditText) episodeFragment;
                int defaultNumber = VellenorEditText.DEFAULT_NUMBER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vellenorEditText, "this$0");
                vellenorEditText.clearText();
                return;
        }
    }
}
