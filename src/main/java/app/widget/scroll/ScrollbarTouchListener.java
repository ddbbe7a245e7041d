/*
 * Keeps shared drag state in two FloatRef holders passed in by the creator, so it lasts across
 * calls and can be seen outside this listener. A down must come first, because it records the
 * thumb offset and the start Y that each later move reads. Up, cancel or outside reset the start Y
 * to zero.
 */
package app.widget.scroll;

import android.view.MotionEvent;
import android.view.View;

import com.vellenor.widget.recycler.TouchableRecyclerView;
import com.vellenor.widget.scroll.VellenorScrollbar;

import app.scroll2.ScrollEdge;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Drags the scrollbar thumb and scrolls the recycler by the matching share of its scrollable
 * distance. It also mirrors the touch phase into the recycler's touchPhase.
 */
public final class ScrollbarTouchListener implements View.OnTouchListener {
    public final VellenorScrollbar scrollbar;
    /**
     * Difference between the thumb's Y and the finger's raw screen Y at down, passed to moveThumb
     * on every move.
     */
    public final Ref.FloatRef thumbViewDownY;
    /**
     * The event's local Y at down; each move measures its distance from it.
     */
    public final Ref.FloatRef dragY;
    public final TouchableRecyclerView recycler;

    public ScrollbarTouchListener(VellenorScrollbar scrollbar, Ref.FloatRef floatRef, Ref.FloatRef floatRef2, TouchableRecyclerView touchableRecyclerView) {
        this.scrollbar = scrollbar;
        this.thumbViewDownY = floatRef;
        this.dragY = floatRef2;
        this.recycler = touchableRecyclerView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int defaultFlags = TouchableRecyclerView.DEFAULT_FLAGS;
        VellenorScrollbar scrollbar = this.scrollbar;
        Intrinsics.checkNotNullParameter(scrollbar, "$scrollbar");
        Ref.FloatRef thumbViewDownY = this.thumbViewDownY;
        Intrinsics.checkNotNullParameter(thumbViewDownY, "$thumbViewDownY");
        Ref.FloatRef dragY = this.dragY;
        Intrinsics.checkNotNullParameter(dragY, "$dragY");
        TouchableRecyclerView recycler = this.recycler;
        Intrinsics.checkNotNullParameter(recycler, "this$0");
        // With the thumb disabled, no state or scroll position changes.
        if (scrollbar.getThumbView().isEnabled()) {
            int action = motionEvent.getAction();
            if (action != 0) {
                if (action != 1) {
                    if (action == 2) {
                        scrollbar.moveThumb(thumbViewDownY.element, motionEvent.getRawY());
                        float startY = dragY.element;
                        float y = motionEvent.getY();
                        int height = scrollbar.getTrack().getHeight();
                        int computeVerticalScrollRange = recycler.computeVerticalScrollRange();
                        int computeVerticalScrollExtent = recycler.computeVerticalScrollExtent();
                        // A zero track height would divide by zero, so no scroll happens then.
                        if (height == 0) {
                            recycler.scrollBy(0, 0);
                        } else {
                            // Scrolls by the drag's share of the scrollable distance. A 50 px drag
                            // on a 500 px track with range 3000 and extent 1000 gives 50 / 500 *
                            // 2000 = 200 px.
                            recycler.scrollBy(0,
                                    (int) ((y - startY) / height
                                    * (computeVerticalScrollRange - computeVerticalScrollExtent)));
                        }
                        ScrollEdge.Companion.getClass();
                        // START when the list cannot scroll up, else END when it cannot scroll
                        // down, else NONE. Content that fits entirely reports START.
                        recycler.setScrollEdge(!recycler.canScrollVertically(-1) ? ScrollEdge.START
                                : !recycler.canScrollVertically(1) ? ScrollEdge.END : ScrollEdge.NONE);
                    } else if (action == 3 || action == 4) {
                        dragY.element = 0.0F;
                    }
                } else {
                    dragY.element = 0.0F;
                }
            } else {
                thumbViewDownY.element = scrollbar.getThumbView().getY() - motionEvent.getRawY();
                dragY.element = motionEvent.getY();
            }
            // Up, cancel and outside all count as UP and call onTouchUp. Any other action leaves
            // touchPhase as it is.
            int stateAction = motionEvent.getAction();
            if (stateAction != 0) {
                if (stateAction != 1) {
                    if (stateAction == 2) {
                        // A move returns here, before the up handling below.
                        recycler.setTouchPhase(TouchableRecyclerView.TouchPhase.MOVE);
                        return true;
                    }
                    if (stateAction != 3 && stateAction != 4) {
                        return true;
                    }
                }
                recycler.setTouchPhase(TouchableRecyclerView.TouchPhase.UP);
                recycler.onTouchUp();
            } else {
                recycler.setTouchPhase(TouchableRecyclerView.TouchPhase.DOWN);
            }
        }
        // Every event is consumed, even when the thumb is disabled, so the rest of the gesture
        // keeps coming to this view.
        return true;
    }
}
