/*
 * Starts a system drag-and-drop of the touched view on a press, carrying an empty plain-text clip
 * and a SizedDragShadowBuilder shadow.
 */
package app.episode.callbacks;

import android.content.ClipData;
import android.view.MotionEvent;
import android.view.View;

import com.vellenor.ui.episode.EpisodeFragment;

import app.widget.SizedDragShadowBuilder;

public final class DragStartTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int defaultIndex = EpisodeFragment.DEFAULT_INDEX;
        // Only a press (ACTION_DOWN) starts the drag
        if (event.getAction() != 0) {
            return true;
        }
        ClipData newPlainText = ClipData.newPlainText("", "");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(v, "v");
        // Passing v as local state lets a drop target read the dragged view back from the drag
        // event.
        v.startDragAndDrop(newPlainText, new SizedDragShadowBuilder(v), v, 0);
        v.setVisibility(0);
        return false;
    }
}
