/*
 * Tracks finger contact on a TouchableRecyclerView by turning its snapping flag on at down and off
 * at up, cancel or outside.
 */
package app.widget.scroll;

import android.view.MotionEvent;
import android.view.View;

import com.vellenor.widget.recycler.TouchableRecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class RecyclerTouchListener implements View.OnTouchListener {
    public final TouchableRecyclerView recycler;

    public RecyclerTouchListener(TouchableRecyclerView touchableRecyclerView) {
        this.recycler = touchableRecyclerView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int defaultFlags = TouchableRecyclerView.DEFAULT_FLAGS;
        TouchableRecyclerView recycler = this.recycler;
        Intrinsics.checkNotNullParameter(recycler, "this$0");
        // isSnapping is true only between a down and the next up, cancel or outside. Other actions
        // leave it unchanged.
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN; 1, 3 and 4 are up, cancel and outside.
        if (action != 0) {
            if (action == 1 || action == 3 || action == 4) {
                recycler.setSnapping(false);
            }
        } else {
            recycler.setSnapping(true);
        }
        // Returning false leaves the event unconsumed, so the recycler still handles the touch as
        // usual.
        return false;
    }
}
