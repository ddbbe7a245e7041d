/*
 * Adds pinch zoom between 1x and 2x to TouchableRecyclerView by translating and scaling the canvas
 * before the children draw. While zoomed, one-finger moves pan the content, clamped so its edges
 * stay within the view. onMeasure records the size that the pan limits are computed from. A pinch
 * that ends at 1x starts zoomAnimator, whose listeners receive this view. Every event still
 * reaches the parent class, so scrolling and taps keep working.
 */
package com.vellenor.widget.recycler

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.DecelerateInterpolator
import kotlin.math.max
import kotlin.math.min
import app.widget.scroll.ZoomAnimatorAdapter
import app.widget.scroll.ZoomAnimatorUpdateListener

class ZoomRecyclerView(
    context: Context,
    attrs: AttributeSet?
) : TouchableRecyclerView(context, attrs, 0) {
    private val scaleDetector = ScaleGestureDetector(context, ScaleListener())
    /**
     * Animates the "scale", "tranX" and "tranY" values set in animateScale; the listeners added in
     * init get this view.
     */
    private val zoomAnimator = ValueAnimator()

    var scale = 1.0f
    private var focusX = 0.0f
    private var focusY = 0.0f
    private var viewWidth = 0.0f
    private var viewHeight = 0.0f
    internal var translateX = 0.0f
    internal var translateY = 0.0f
    /**
     * -1 means no pointer is tracked.
     */
    private var activePointerId = -1
    /**
     * Set to -1 on up or cancel as a marker that no previous move point exists.
     */
    private var lastX = 0.0f
    private var lastY = 0.0f
    /**
     * Lowest allowed translation, viewWidth or viewHeight times (1 - scale); 0 is always the upper
     * bound.
     */
    private var minTranslateX = 0.0f
    private var minTranslateY = 0.0f
    private var isScaleEnabled = true

    private val maxScale = 2.0f
    private val minScale = 1.0f
    private val snapScale = 1.0f
    private val animationDuration = 300

    init {
        zoomAnimator.interpolator = DecelerateInterpolator()
        zoomAnimator.addUpdateListener(ZoomAnimatorUpdateListener(this))
        zoomAnimator.addListener(ZoomAnimatorAdapter(this))
    }

    override fun dispatchDraw(canvas: Canvas) {
        // At 1x any leftover pan is dropped, so unzoomed content is always drawn in place.
        if (scale == 1.0f) {
            translateX = 0.0f
            translateY = 0.0f
        }

        // Saving and restoring limits the transform to the children's drawing.
        val saveCount = canvas.save()
        canvas.translate(translateX, translateY)
        canvas.scale(scale, scale)

        super.dispatchDraw(canvas)
        canvas.restoreToCount(saveCount)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure-spec sizes are used rather than measured sizes, so the pan limits follow what
        // the parent offered.
        viewWidth = View.MeasureSpec.getSize(widthMeasureSpec).toFloat()
        viewHeight = View.MeasureSpec.getSize(heightMeasureSpec).toFloat()

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // With scaling off, pinches and pans are ignored and events go straight to the parent
        // class.
        if (!isScaleEnabled) {
            return super.onTouchEvent(e)
        }

        val scaleResult = scaleDetector.onTouchEvent(e)

        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val pointerIndex = e.actionIndex
                val x = e.getX(pointerIndex)
                val y = e.getY(pointerIndex)

                lastX = x
                lastY = y

                // The first pointer's id becomes the one that drives panning.
                activePointerId = e.getPointerId(0)
            }
            MotionEvent.ACTION_MOVE -> {
                try {
                    // If the tracked id is no longer in the event, findPointerIndex gives -1 and
                    // getX throws, which lands in the catch below.
                    val activePointerIndex = e.findPointerIndex(activePointerId)
                    val x = e.getX(activePointerIndex)
                    val y = e.getY(activePointerIndex)
                    val dx = x - lastX
                    val dy = y - lastY

                    translateX += dx
                    translateY += dy

                    val clampedTranslation = clampTranslation(translateX, translateY)
                    translateX = clampedTranslation[0]
                    translateY = clampedTranslation[1]

                    invalidate()

                    lastX = x
                    lastY = y
                } catch (ex: Exception) {
                    // The active pointer is gone; fall back to the primary pointer
                    val x = e.x
                    val y = e.y

                    // The -1 marker skips the move step when no previous point exists, so the
                    // first move after an up does not jump.
                    if (lastX != -1f) {
                        val dx = x - lastX
                        val dy = y - lastY

                        translateX += dx
                        translateY += dy

                        val clampedTranslation = clampTranslation(translateX, translateY)
                        translateX = clampedTranslation[0]
                        translateY = clampedTranslation[1]
                    }

                    invalidate()

                    lastX = x
                    lastY = y
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                activePointerId = -1
                lastX = -1f
                lastY = -1f
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val pointerIndex = e.actionIndex
                val pointerId = e.getPointerId(pointerIndex)

                if (pointerId == activePointerId) {
                    // When the tracked finger lifts, the other of the first two pointers takes
                    // over, and lastX and lastY move to it so the pan does not jump.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0

                    lastX = e.getX(newPointerIndex)
                    lastY = e.getY(newPointerIndex)

                    activePointerId = e.getPointerId(newPointerIndex)
                }
            }
        }

        // RecyclerView still handles every event, so the list can scroll while it is zoomed.
        val superResult = super.onTouchEvent(e)

        return scaleResult || superResult
    }

    fun setEnableScale(isEnabled: Boolean) {
        if (isScaleEnabled == isEnabled) return

        isScaleEnabled = isEnabled

        // Turning scaling off while zoomed animates back to 1x.
        if (!isEnabled && scale != minScale) {
            animateScale(scale, minScale)
        }
    }

    // Keeps the zoomed content from being dragged past the view edges
    private fun clampTranslation(translateX: Float, translateY: Float): FloatArray {
        // At 1x there is no room to pan, so values pass through unchanged.
        if (scale <= minScale) {
            return floatArrayOf(translateX, translateY)
        }

        var clampedTranslateX = translateX
        var clampedTranslateY = translateY

        // Example: width 1000 at 2x gives minTranslateX -1000, so X stays within -1000..0 and
        // neither edge of the content enters the view.
        clampedTranslateX = when {
            translateX > 0.0f -> 0.0f
            translateX < minTranslateX -> minTranslateX
            else -> translateX
        }

        clampedTranslateY = when {
            translateY > 0.0f -> 0.0f
            translateY < minTranslateY -> minTranslateY
            else -> translateY
        }

        return floatArrayOf(clampedTranslateX, clampedTranslateY)
    }

    fun animateScale(startScale: Float, endScale: Float) {
        // Calls made while an animation runs are ignored, not queued.
        if (zoomAnimator.isRunning) return

        // Limits are computed for the end scale, so the target translation is clamped as it will
        // be once the animation finishes.
        minTranslateX = viewWidth - viewWidth * endScale
        minTranslateY = viewHeight - viewHeight * endScale

        val startTranslateX = translateX
        val startTranslateY = translateY
        val scaleDiff = endScale - startScale

        // Shifts by the focus point times the scale change, keeping the focus near the same spot
        // on screen.
        val adjustedTranslation = clampTranslation(
            startTranslateX - focusX * scaleDiff,
            startTranslateY - focusY * scaleDiff
        )

        zoomAnimator.setValues(
            PropertyValuesHolder.ofFloat("scale", startScale, endScale),
            PropertyValuesHolder.ofFloat("tranX", startTranslateX, adjustedTranslation[0]),
            PropertyValuesHolder.ofFloat("tranY", startTranslateY, adjustedTranslation[1])
        )

        zoomAnimator.duration = animationDuration.toLong()
        zoomAnimator.start()
    }

    private inner class ScaleListener : ScaleGestureDetector.OnScaleGestureListener {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val prevScale = scale

            // The factor is applied cumulatively and the result is clamped to 1..2.
            scale *= detector.scaleFactor
            scale = max(minScale, min(scale, maxScale))
            minTranslateX = viewWidth - viewWidth * scale
            minTranslateY = viewHeight - viewHeight * scale

            // Example: focus 100, translate 0, scale going from 1 to 2 gives translateX += 100 *
            // (1 - 2) / 1 = -100; content point 100 is then drawn at -100 + 2 * 100 = 100, still
            // under the fingers.
            focusX = detector.focusX
            focusY = detector.focusY
            // Shift so the point under the fingers stays in place
            translateX += (focusX - translateX) * (prevScale - scale) / prevScale
            translateY += (focusY - translateY) * (prevScale - scale) / prevScale

            invalidate()

            return true
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean = true

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            // scale is never below 1 here, so this runs only when the pinch ends at exactly 1x.
            if (scale <= snapScale) {
                focusX = -translateX / (scale - 1.0f)
                focusY = -translateY / (scale - 1.0f)

                // At scale 1 with no pan, 0 divided by 0 gives NaN, which becomes 0.
                focusX = if (focusX.isNaN()) 0.0f else focusX
                focusY = if (focusY.isNaN()) 0.0f else focusY

                animateScale(scale, snapScale)
            }
        }
    }
}
