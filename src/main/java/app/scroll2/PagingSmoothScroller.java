/*
 * RecyclerView smooth scroller that heads for a target position in long linear legs, then aligns
 * the found view. Until the target view is laid out, onSeekTargetStep counts down the remaining
 * leg and, when it runs out, re-aims along the unit vector to the target; onStop clears that
 * state. onTargetFound then scrolls so the view keeps a gap of half its size from the padded edge.
 * timeForScrolling sets the duration for both phases.
 */
package app.scroll2;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import app.extensions.ScrollToPositionSmoother;

public class PagingSmoothScroller extends RecyclerView.SmoothScroller {
    public final LinearInterpolator interpolator;

    public final DisplayMetrics displayMetrics;
    public boolean speedComputed;
    public float millisPerPixel;
    /**
     * Distance left on the current seek leg; 0 means the leg is used up.
     */
    public int remainingDx;
    public int remainingDy;
    public PointF targetVector;

    public PagingSmoothScroller(Context context) {
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        this.interpolator = linearInterpolator;
        new DecelerateInterpolator();
        this.speedComputed = false;
        this.remainingDx = 0;
        this.remainingDy = 0;
        this.displayMetrics = context.getResources().getDisplayMetrics();
    }

    // Milliseconds per pixel depend on the screen density and the smoother's speed mode; computed once.
    public final int timeForScrolling(int distance) {
        float absDistance = Math.abs(distance);
        if (!this.speedComputed) {
            // Works only when the instance is a ScrollToPositionSmoother; any other subclass
            // throws ClassCastException here.
            ScrollToPositionSmoother smoother = (ScrollToPositionSmoother) this;
            float densityFactor = 100.0f / this.displayMetrics.densityDpi;
            int mode = smoother.getPosition();
            // getPosition() picks the divisor: 2 gives 1.6, 3 gives 2.6, 4 gives 0.4, any other
            // value is used as is. Example: densityDpi 400 and mode 2 give 0.25 / 1.6 * 14 =
            // 2.1875 ms per px, so 100 px takes ceil(218.75) = 219 ms.
            this.millisPerPixel = densityFactor / (mode != 2 ? mode != 3 ? mode != 4 ? mode : 0.4f : 2.6f : 1.6f) * 14;
            this.speedComputed = true;
        }
        return (int) Math.ceil(absDistance * this.millisPerPixel);
    }

    @Override
    public final void onSeekTargetStep(int dx, int dy, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        if (getChildCount() == 0) {
            stop();
            return;
        }
        int previousDx = this.remainingDx;
        int newDx = previousDx - dx;
        // A product of zero or less means the step reached or passed the remaining distance, so it
        // clamps to 0; e.g. 500 left and dx 600 gives -100, product -50000, so 0. A leg that
        // starts at 0 also stays 0, which triggers re-aiming.
        if (previousDx * newDx <= 0) {
            newDx = 0;
        }
        this.remainingDx = newDx;
        int previousDy = this.remainingDy;
        int newDy = previousDy - dy;
        if (previousDy * newDy <= 0) {
            newDy = 0;
        }
        this.remainingDy = newDy;
        // Remaining distance used up: head again towards the target position.
        if (newDx == 0 && newDy == 0) {
            PointF vector = computeScrollVectorForPosition(getTargetPosition());
            // With no direction to the target, the scroller jumps straight to the position
            // instead.
            if (vector == null || (vector.x == 0.0f && vector.y == 0.0f)) {
                action.jumpTo(getTargetPosition());
                stop();
                return;
            }
            float length = (float) Math.sqrt((vector.x * vector.x) + (vector.y * vector.y));
            vector.x /= length;
            vector.y /= length;
            this.targetVector = vector;
            this.remainingDx = (int) (vector.x * 10000.0f);
            this.remainingDy = (int) (vector.y * 10000.0f);
            // Asks for 1.2 times the leg in 1.2 times the time for 10000 px, keeping the same
            // pace; e.g. a target straight below gives vector (0, 1), remainingDy 10000 and an
            // action dy of 12000.
            action.update((int) (this.remainingDx * 1.2f), (int) (this.remainingDy * 1.2f), (int) (timeForScrolling(10000) * 1.2f), this.interpolator);
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
        // With both distances cleared, the next onSeekTargetStep() call computes a fresh direction.
        this.remainingDy = 0;
        this.remainingDx = 0;
        this.targetVector = null;
    }

    @Override
    public final void onTargetFound(View view, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        PointF pointF = this.targetVector;
        int dy = 0;
        int dx = 0;
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        // Edges include decorations and margins. Example: padded start 0, left -50, right 150 give
        // half 100 and toStart 150, so dx is 150 and the action gets -150, leaving the left edge
        // at 100. toEnd is checked only when toStart is not positive.
        if (layoutManager != null && layoutManager.canScrollHorizontally()) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int left = (view.getLeft() - layoutManager.getLeftDecorationWidth(view)) - params.leftMargin;
            int right = layoutManager.getRightDecorationWidth(view) + view.getRight() + params.rightMargin;
            int start = layoutManager.getPaddingLeft();
            int end = layoutManager.getWidth() - layoutManager.getPaddingRight();
            int half = (right - left) / 2;
            int toStart = start - (left - half);
            int toEnd = end - (right + half);
            if (toStart > 0) {
                dx = toStart;
            } else if (toEnd < 0) {
                dx = toEnd;
            }
        }
        if (layoutManager != null && layoutManager.canScrollVertically()) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int top = (view.getTop() - layoutManager.getTopDecorationHeight(view)) - params.topMargin;
            int bottom = layoutManager.getBottomDecorationHeight(view) + view.getBottom() + params.bottomMargin;
            int start = layoutManager.getPaddingTop();
            int end = layoutManager.getHeight() - layoutManager.getPaddingBottom();
            int half = (bottom - top) / 2;
            int toStart = start - (top - half);
            int toEnd = end - (bottom + half);
            if (toStart > 0) {
                dy = toStart;
            } else if (toEnd < 0) {
                dy = toEnd;
            }
        }
        int distance = (int) Math.sqrt((dy * dy) + (dx * dx));
        int time = timeForScrolling(distance);
        // Zero distance, as with a null layout manager or a view already clear of both edges,
        // gives time 0 and no update.
        if (time > 0) {
            action.update(-dx, -dy, time, this.interpolator);
        }
    }
}
