/*
 * Moves a content view by a pull offset and scrolls its target view along an animator.
 * applyTranslation splits the offset between optional fixed header and footer views, the root and
 * the extra top or bottom views. beginScroll stores the starting offset only if the target can
 * scroll that way; onAnimationUpdate then scrolls by the difference between each animated value
 * and the last one. findScrolledChild locates the view under a touch point.
 */
package app.scroll;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import containers.NestedContainer;

import refresh.ScrollContainer;

import scrolling.ScrollChecker;

import app.ui.appbar.ScrollInterpolator;

public final class PinnedScrollController implements ScrollContainer, ValueAnimator.AnimatorUpdateListener {
    /**
     * Used only by the can-scroll checks, while scrollTarget is what gets scrolled.
     */
    public View activeView;
    public View bottomView;
    public boolean bottomEnabled = true;
    public ScrollChecker scrollHelper = new ScrollChecker();
    public View scrollTarget;
    /**
     * Last offset applied; beginScroll sets the start value and each animation frame overwrites
     * it.
     */
    public int scrollOffset = 0;
    public final View rootView;
    public View topView;
    public boolean topEnabled = true;

    public PinnedScrollController(View view) {
        this.scrollTarget = view;
        this.rootView = view;
        this.activeView = view;
    }

    public final boolean canScrollUp() {
        return this.topEnabled && this.scrollHelper.canScrollUp(this.activeView);
    }

    public final boolean canScrollDown() {
        return this.bottomEnabled && this.scrollHelper.canScrollDown(this.activeView);
    }

    // Translates the fixed header or footer when one takes the offset, otherwise the root view
    public final void applyTranslation(int offset, int headerId, int footerId) {
        View view = this.rootView;
        // Stays 1 only when the footer takes a negative offset; in every other case it takes the
        // header's result.
        int fixedTranslated = 1;
        int headerTranslated;
        if (headerId != -1) {
            View headerView = view.findViewById(headerId);
            if (headerView != null) {
                if (offset > 0) {
                    headerView.setTranslationY((float) offset);
                    headerTranslated = 1;
                } else {
                    if (headerView.getTranslationY() > 0.0f) {
                        headerView.setTranslationY(0.0f);
                    }
                    headerTranslated = 0;
                }
            } else {
                headerTranslated = 0;
            }
        } else {
            headerTranslated = 0;
        }
        if (footerId != -1) {
            View footerView = view.findViewById(footerId);
            if (footerView != null) {
                if (offset < 0) {
                    footerView.setTranslationY((float) offset);
                } else {
                    if (footerView.getTranslationY() < 0.0f) {
                        footerView.setTranslationY(0.0f);
                    }
                    // A non-negative offset resets a footer that was pushed up, and the root's
                    // treatment then depends on the header alone.
                    fixedTranslated = headerTranslated;
                }
            } else {
                fixedTranslated = headerTranslated;
            }
        } else {
            fixedTranslated = headerTranslated;
        }
        // Example: offset -20 with no footer id and no header move leaves fixedTranslated 0, so
        // the root moves by -20; with a footer found, the footer moves and the root resets to 0.
        if (fixedTranslated == 0) {
            view.setTranslationY((float) offset);
        } else {
            view.setTranslationY(0.0f);
        }
        View view2 = this.topView;
        if (view2 != null) {
            // The top view only follows positive offsets and the bottom view only negative ones;
            // the other side is held at 0.
            view2.setTranslationY((float) Math.max(0, offset));
        }
        View view3 = this.bottomView;
        if (view3 != null) {
            view3.setTranslationY((float) Math.min(0, offset));
        }
    }

    // Returns this when the target can still scroll in the direction of the offset, else null
    public final PinnedScrollController beginScroll(int offset) {
        View view = this.scrollTarget;
        // A negative offset needs room to scroll down, checked with canScrollVertically(1); a
        // positive one needs room to scroll up, checked with canScrollVertically(-1).
        if (view != null && offset != 0 && ((offset < 0 && view.canScrollVertically(1)) || (offset > 0 && this.scrollTarget.canScrollVertically(-1)))) {
            this.scrollOffset = offset;
            return this;
        }
        return null;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        try {
            // The frame delta is scaled by scaleY and then truncated to int: a delta of 3 at scale
            // 1.5 gives 4.5, which scrolls by 4.
            float distance = ((float) (intValue - this.scrollOffset)) * this.scrollTarget.getScaleY();
            View view = this.scrollTarget;
            // List views scroll with scrollListBy; all other views scroll on the y axis with
            // scrollBy.
            if (view instanceof AbsListView) {
                ((AbsListView) view).scrollListBy((int) distance);
            } else {
                view.scrollBy(0, (int) distance);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Updated even when the scroll throws, so the next frame's delta is measured from this
        // value.
        this.scrollOffset = intValue;
    }

    public static View findScrolledChild(View view, PointF pointF, View view2) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            PointF pointF2 = new PointF();
            // Children are checked from last to first, and the first one containing the point
            // wins.
            while (childCount > 0) {
                childCount--;
                View childAt = viewGroup.getChildAt(childCount);
                if (ScrollInterpolator.isPointInView(viewGroup, childAt, pointF.x, pointF.y, pointF2)) {
                    // A nested-scrolling view that is not a NestedContainer is returned as it is;
                    // any other child is searched further with the point shifted into its
                    // coordinates.
                    if ((childAt instanceof NestedContainer) || !ScrollInterpolator.isNestedScrollingView(childAt)) {
                        pointF.offset(pointF2.x, pointF2.y);
                        childAt = findScrolledChild(childAt, pointF, view2);
                        // The shift is undone so the caller's point keeps its original
                        // coordinates.
                        pointF.offset(-pointF2.x, -pointF2.y);
                    }
                    return childAt;
                }
            }
        }
        // Returned when this view is not a group or no child holds the point, so a hit on a plain
        // leaf view also yields this fallback.
        return view2;
    }
}
