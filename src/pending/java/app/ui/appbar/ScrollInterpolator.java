package app.ui.appbar;

import android.content.res.Resources;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.datastore.preferences.protobuf.p0_2;

import com.vellenor.R;

import j3.a0_2;
import j3.h0_2;
import j3.w_2;

/**
 * An interpolator whose curve is normalized so that 1 maps to 1, plus static helpers that decide
 * whether a touch can still scroll in a view tree.
 */
public final class ScrollInterpolator implements Interpolator {

	/**
	 * Scale applied to the input before interpolation.
	 */
	private static final float TENSION_SCALE = 8f;

	/**
	 * The display density factor.
	 */
	public static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;

	/**
	 * Normalizes the curve so that an input of 1 maps to 1.
	 */
	public static final float DECELERATION_RATIO = 1f / computeInterpolation(1f);

	/**
	 * Offset added to positive normalized results.
	 */
	public static final float TAIL_VALUE = 1f - (computeInterpolation(1f) * DECELERATION_RATIO);

	// ===========================================================
	// Static
	// ===========================================================

	public static float computeInterpolation(final float input) {
		// Input 0 to 1 becomes 0 to 8, so inputs below 0.125 take the first branch.
		final float scaledInput = input * TENSION_SCALE;
		if (scaledInput < 1f) {
			// Input 0 gives exactly 0. Scaled 0.4 gives 0.4 - (1 - 0.6703) ≈ 0.0703.
			return scaledInput - (1f - (float) Math.exp(-scaledInput));
		}
		else {
			return p0_2.a(1f, (float) Math.exp(1f - scaledInput), 0.63212055F, 0.36787945F);
		}
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public float getInterpolation(final float input) {
		// Scaled so that an input of 1 yields 1. TAIL_VALUE is 1 minus that product, which is 0 up
		// to float rounding.
		final float interpolated = computeInterpolation(input) * DECELERATION_RATIO;
		// Only positive results get the offset, so an input of 0 still maps to exactly 0.
		return interpolated > 0f ? interpolated + TAIL_VALUE : interpolated;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	/**
	 * @param pView the view to measure recursively. Must not be {@code null}.
	 * @param pTouchPoint the point to evaluate, in pView's local coordinates. Might be set {@code null} to skip touch-point dependent evaluation.
	 * @param pCheckNestedScrolling if {@code true}, the fallback result is {@link Boolean#TRUE} even when pView cannot scroll up.
	 * @return {@link Boolean#TRUE} if the bottom-most view is reached, {@link Boolean#FALSE} if a scrollable view is in the way.
	 */
	public static boolean isAtBottomRecursive(final View pView, final PointF pTouchPoint, final boolean pCheckNestedScrolling) {
		// A visible view that can still scroll down claims the touch. Invisible views are skipped
		// even when they are scrollable.
		if (pView.canScrollVertically(1) && pView.getVisibility() == View.VISIBLE) {
			// if pView can be scrolled further down and is visible for touch
			return false;
		}
		else if (pView instanceof ViewGroup && pTouchPoint != null && !(pView instanceof AbsListView) && !(pView instanceof ScrollView) && !(pView instanceof h0_2) && !(pView instanceof WebView) && !(pView instanceof w_2)) {
			// Descends only when a touch point is given. Lists, scroll views, web views and the
			// other listed types are treated as leaves.
			final ViewGroup _viewGroup = (ViewGroup) pView;
			int _childCount = _viewGroup.getChildCount();
			final PointF _localTouchPoint = new PointF();
			// Children are scanned from last to first, so the topmost child under the point
			// decides, and only that first hit is examined.
			while (_childCount > 0) {
				final View _childView = _viewGroup.getChildAt(--_childCount);
				if (ScrollInterpolator.isPointInView(_viewGroup, _childView, pTouchPoint.x, pTouchPoint.y, _localTouchPoint)) {
					// if pTouchPoint is inside _childView (which must be visible)
					final Object _tag = _childView.getTag(R.id.srl_tag);
					// A child tagged "fixed" or "fixed-top" under the touch blocks the bottom
					// check.
					if ("fixed".equals(_tag) || "fixed-top".equals(_tag)) {
						// a fixed child under the touch point ends the check
						return false;
					}
					// The point is shifted for the recursion and restored afterwards, so the
					// caller's point ends up unchanged.
					pTouchPoint.offset(_localTouchPoint.x, _localTouchPoint.y); // translate into _childView's coordinate space
					final boolean _bottomFlag = ScrollInterpolator.isAtBottomRecursive(_childView, pTouchPoint, pCheckNestedScrolling);
					pTouchPoint.offset(-_localTouchPoint.x, -_localTouchPoint.y); // translate back
					return _bottomFlag;
				}
			}
		}
		// With pCheckNestedScrolling this fallback is always true. Without it, a view that cannot
		// scroll up returns false.
		return pCheckNestedScrolling || pView.canScrollVertically(-1);
	}

	/**
	 * @param pView the view to measure recursively. Must not be {@code null}.
	 * @param pTouchPoint the point to evaluate, in pView's local coordinates. Might be set {@code null} to skip touch-point dependent evaluation.
	 * @return {@link Boolean#TRUE} if the top-most view is reached, {@link Boolean#FALSE} if a scrollable view is in the way.
	 */
	public static boolean isAtTopRecursive(final View pView, final PointF pTouchPoint) {
		if (pView.canScrollVertically(-1) && pView.getVisibility() == View.VISIBLE) {
			// if pView can be scrolled further up and is visible for touch
			return false;
		}
		else if (pView instanceof ViewGroup && pTouchPoint != null) {
			// Unlike the bottom check, every ViewGroup is entered here, including list and scroll
			// views.
			final ViewGroup _viewGroup = (ViewGroup) pView;
			int _childCount = _viewGroup.getChildCount();
			final PointF _localTouchPoint = new PointF();
			while (_childCount > 0) {
				final View _childView = _viewGroup.getChildAt(--_childCount);
				if (ScrollInterpolator.isPointInView(_viewGroup, _childView, pTouchPoint.x, pTouchPoint.y, _localTouchPoint)) {
					// if pTouchPoint is inside _childView (which must be visible)
					final Object _tag = _childView.getTag(R.id.srl_tag);
					// "fixed-bottom" blocks here, mirroring "fixed-top" in the bottom check.
					if ("fixed".equals(_tag) || "fixed-bottom".equals(_tag)) {
						// a fixed child under the touch point ends the check
						return false;
					}
					pTouchPoint.offset(_localTouchPoint.x, _localTouchPoint.y); // translate into _childView's coordinate space
					final boolean _bottomFlag = ScrollInterpolator.isAtTopRecursive(_childView, pTouchPoint);
					pTouchPoint.offset(-_localTouchPoint.x, -_localTouchPoint.y); // translate back
					return _bottomFlag;
				}
			}
		}
		// No scrollable view was found under the point, or there was no point, so this counts as
		// the top.
		return true;
	}

	/**
	 * @param pView the view to test.
	 * @return {@link Boolean#TRUE} if pView is one of the scrollable or container view types checked here.
	 */
	public static boolean isNestedScrollingView(final View pView) {
		// Covers the five types that the bottom check does not descend into, plus two more.
		return (pView instanceof AbsListView || pView instanceof ScrollView || pView instanceof h0_2 || pView instanceof WebView || pView instanceof w_2)
				|| (pView instanceof e5.b_2)
				|| (pView instanceof a0_2);

	}

	/**
	 * @param pParent the parent view.
	 * @param pChild the child view. Must have been added to pParent.
	 * @param pPointX the touch point, in local coordinates of pParent.
	 * @param pPointY the touch point, in local coordinates of pParent.
	 * @param pResult the point translating the touch-point into pChild's coordinate space. WILL be set if returns true, otherwise will be unchanged!
	 * @return {@link Boolean#TRUE} if pChild is visible and is hit for the given point, {@link Boolean#FALSE} otherwise.
	 */
	public static boolean isPointInView(final View pParent, final View pChild, final float pPointX, final float pPointY, final PointF pResult) {
		if (pChild.getVisibility() != View.VISIBLE) {
			return false;
		}
		final float[] _coord = {pPointX, pPointY};
		// Converts a parent-local point to child-local. For example, point y 50, parent scrollY
		// 200 and child top 220 give y 30.
		_coord[0] += pParent.getScrollX() - pChild.getLeft();
		_coord[1] += pParent.getScrollY() - pChild.getTop();
		// The right and bottom edges are exclusive.
		final boolean _contained = (_coord[0] >= 0 && _coord[1] >= 0 && _coord[0] < pChild.getWidth() && _coord[1] < pChild.getHeight());
		if (_contained) {
			// pResult holds the delta, not the child-local point. In the example above it is (0,
			// -20) when the child's left is 0.
			pResult.set(_coord[0] - pPointX, _coord[1] - pPointY);
		}
		return _contained;
	}

	/**
	 * Measures the given view at a virtual dimension of [0, height]. It respects match-parent and fixed widths, but not match-parent heights. Also it ignores margins.
	 *
	 * @param pView the view to measure.
	 * @return the measured height.
	 */
	public static int measureWrappedHeight(final View pView) {
		ViewGroup.LayoutParams _lp = pView.getLayoutParams();
		if (_lp == null) {
			// Views without layout params measure as match-parent width and wrap-content height.
			_lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);// with defaults
		}
		// A parent spec of 0 is UNSPECIFIED with size 0. Fixed widths become EXACTLY, while
		// match-parent and wrap-content stay unspecified.
		final int _widthSpec = ViewGroup.getChildMeasureSpec(0, 0, _lp.width);
		// Only a positive fixed height is exact. A height of 0, match-parent or wrap-content
		// measures unspecified, so the content decides.
		final int _heightSpec = (_lp.height > 0 ? View.MeasureSpec.makeMeasureSpec(_lp.height, View.MeasureSpec.EXACTLY) : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		pView.measure(_widthSpec, _heightSpec);
		return pView.getMeasuredHeight();
	}

}
