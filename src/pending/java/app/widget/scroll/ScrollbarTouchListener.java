package app.widget.scroll;

import android.view.MotionEvent;
import android.view.View;

import com.vellenor.widget.recycler.TouchableRecyclerView;
import com.vellenor.widget.scroll.VellenorScrollbar;

import app.scroll2.ScrollEdge;

import util.checks.Intrinsics;
import util.checks.y_2;

/**
 * Drags the scrollbar thumb and scrolls the recycler by the matching share of its scrollable
 * distance. It also mirrors the touch phase into the recycler's touchState.
 */
public final class ScrollbarTouchListener implements View.OnTouchListener {
    public final VellenorScrollbar scrollbar;
    public final y_2 thumbViewDownY;
    public final y_2 dragY;
    public final TouchableRecyclerView recycler;

    public ScrollbarTouchListener(VellenorScrollbar scrollbar, y_2 floatRef, y_2 floatRef2, TouchableRecyclerView touchableRecyclerView) {
        this.scrollbar = scrollbar;
        this.thumbViewDownY = floatRef;
        this.dragY = floatRef2;
        this.recycler = touchableRecyclerView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int defaultFlags = TouchableRecyclerView.DEFAULT_FLAGS;
        VellenorScrollbar scrollbar = this.scrollbar;
        Intrinsics.f(scrollbar, "$scrollbar");
        y_2 thumbViewDownY = this.thumbViewDownY;
        Intrinsics.f(thumbViewDownY, "$thumbViewDownY");
        y_2 dragY = this.dragY;
        Intrinsics.f(dragY, "$dragY");
        TouchableRecyclerView recycler = this.recycler;
        Intrinsics.f(recycler, "this$0");
        // With a disabled thumb nothing changes, yet the event is still consumed because the
        // method returns true.
        if (scrollbar.getThumbView().isEnabled()) {
            int action = motionEvent.getAction();
            // MotionEvent actions here are 0 down, 1 up, 2 move, 3 cancel and 4 outside.
            if (action != 0) {
                if (action != 1) {
                    if (action == 2) {
                        scrollbar.moveThumb(thumbViewDownY.a, motionEvent.getRawY());
                        float startY = dragY.a;
                        float y = motionEvent.getY();
                        int height = scrollbar.getTrack().getHeight();
                        int computeVerticalScrollRange = recycler.computeVerticalScrollRange();
                        int computeVerticalScrollExtent = recycler.computeVerticalScrollExtent();
                        // A zero track height would mean dividing by zero, so no scrolling happens
                        // in that case.
                        if (height == 0) {
                            recycler.scrollBy(0, 0);
                        } else {
                            // Scrolls by the drag distance from the down point as a share of the
                            // track height, times range minus extent. For example, 50 px on a 1000
                            // px track with range 5000 and extent 1000 scrolls 200 px.
                            recycler.scrollBy(0,
                                    (int) ((y - startY) / height
                                    * (computeVerticalScrollRange - computeVerticalScrollExtent)));
                        }
                        ScrollEdge.Companion.getClass();
                        recycler.notifyScrollEdge(!recycler.canScrollVertically(-1) ? ScrollEdge.START
                                : !recycler.canScrollVertically(1) ? ScrollEdge.END : ScrollEdge.NONE);
                    } else if (action == 3 || action == 4) {
                        dragY.a = 0.0F;
                    }
                } else {
                    dragY.a = 0.0F;
                }
            } else {
                // Records the offset between the thumb top and the finger, so later moves place
                // the thumb relative to the finger.
                thumbViewDownY.a = scrollbar.getThumbView().getY() - motionEvent.getRawY();
                dragY.a = motionEvent.getY();
            }
            // Up, cancel and outside all count as UP and call onTouchUp. Any other action leaves
            // touchState as it is.
            int stateAction = motionEvent.getAction();
            if (stateAction != 0) {
                if (stateAction != 1) {
                    if (stateAction == 2) {
                        recycler.touchState = TouchableRecyclerView.TouchState.MOVE;
                        return true;
                    }
                    if (stateAction != 3 && stateAction != 4) {
                        return true;
                    }
                }
                recycler.touchState = TouchableRecyclerView.TouchState.UP;
                recycler.onTouchUp();
            } else {
                recycler.touchState = TouchableRecyclerView.TouchState.DOWN;
            }
        }
        return true;
    }
}
