/*
 * Makes a RecyclerView drive a companion scrollbar, top and bottom views and a slider, and reports
 * touches, taps, edge changes and visible ranges through Callbacks. Touches pass through a
 * GestureDetector that turns single taps into previous, next or show/hide actions. attachControls
 * must run before the controls react, since every control and callback access is null-checked.
 * isScrollbarShown and areControlsShown let repeated show or hide requests return without
 * animating again. The data observer set up in setAdapter keeps the thumb offset and slider value
 * in step with content changes.
 */
package com.vellenor.widget.recycler

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.vellenor.widget.scroll.VellenorScrollbar
import kotlin.jvm.internal.Ref
import app.resources.ScreenUtils
import app.widget.scroll.RecyclerTouchListener
import app.widget.scroll.ScrollbarTouchListener
import app.widget.scroll.TouchableScrollListener
import app.scroll2.ScrollEdge as EpisodeAdapter

open class TouchableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Implemented by the host; until attachControls supplies one, every callback call does
     * nothing.
     */
    interface Callbacks {
        fun onTouchDown()
        fun onControlsToggled(visible: Boolean)
        fun onScrollEdgeChanged(value: EpisodeAdapter)
        fun onPreviousTap()
        fun onNextTap()
        fun onVisibleRangeChanged(startIndex: Int, endIndex: Int)
    }

    // Enums and Helpers
    enum class TouchPhase { DOWN, MOVE, UP }

    companion object {
        const val DEFAULT_FLAGS = 0

        /**
         * Fades alpha over 300 ms. The view is made VISIBLE at the start so a GONE view can fade
         * in, and becomes GONE at the end of a hide so it no longer takes layout space or touches.
         */
        private fun fadeView(view: View, visible: Boolean) {
            view.animate()
                .alpha(if (visible) 1f else 0f)
                .setDuration(300)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        view.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        view.visibility = if (visible) View.VISIBLE else View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                .start()
        }
    }

    // State Variables
    var touchPhase: TouchPhase = TouchPhase.UP
    internal var scrollEdge: EpisodeAdapter = EpisodeAdapter.START
    /**
     * Read once while the view is being constructed, before any adapter is set.
     */
    internal var initialScrollRange: Int = computeVerticalScrollRange()
    private var isScrollbarShown: Boolean = true
    private var areControlsShown: Boolean = true
    /**
     * When true, the next toggleControls call is swallowed and resets this flag.
     */
    var blockClick: Boolean = false

    // Gesture and Listeners
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            callbacks?.onTouchDown()
            return super.onDown(e)
        }

        // Tap zones use raw screen X against the screen width, not the view width. Example: width
        // 1000 means below 150 is previous and above 850 is next. Between them, controls toggle
        // only while the list is idle.
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            when {
                isHorizontalLayout() -> {
                    val viewWidth = ScreenUtils.getScreenWidthFloat()
                    val rawX = e.rawX
                    when {
                        rawX != -1f && rawX < viewWidth * 0.15f -> callbacks?.onPreviousTap()
                        rawX > (1.0f - 0.15f) * viewWidth -> callbacks?.onNextTap()
                        // The new state is the opposite of the scrollbar flag, so controls follow
                        // the scrollbar's state.
                        scrollState == SCROLL_STATE_IDLE -> toggleControls(!isScrollbarShown)
                    }
                }
                scrollState == SCROLL_STATE_IDLE -> toggleControls(!isScrollbarShown)
            }
            return true
        }
    })

    /**
     * Slider values are one-based: a value of 1 scrolls to adapter position 0.
     */
    private val sliderListener: (Slider, Float, Boolean) -> Unit = { _, value, _ ->
        scrollToPosition(value.toInt() - 1)
    }

    // Controls and Callbacks
    private var topView: View? = null
    private var bottomView: View? = null
    private var slider: Slider? = null
    private var scrollbar: VellenorScrollbar? = null
    private var callbacks: Callbacks? = null
    private var observedAdapter: Adapter<*>? = null
    private var dataObserver: AdapterDataObserver? = null

    var isSnapping: Boolean = false

    init {
        // Registered once for the view's lifetime.
        addOnScrollListener(TouchableScrollListener(this))
    }

    // Public Methods
    fun attachControls(
        scrollbar: VellenorScrollbar?,
        topView: View?,
        bottomView: View?,
        slider: Slider?,
        callbacks: Callbacks?
    ) {
        this.topView = topView
        this.bottomView = bottomView
        this.slider = slider
        this.scrollbar = scrollbar
        this.callbacks = callbacks

        // A thumb drag is handled by ScrollbarTouchListener with two fresh FloatRef holders;
        // slider touches go through RecyclerTouchListener.
        scrollbar?.thumbView?.setOnTouchListener(
            ScrollbarTouchListener(
                scrollbar,
                Ref.FloatRef(),
                Ref.FloatRef(),
                this@TouchableRecyclerView
            )
        )
        slider?.addOnChangeListener(sliderListener)
        slider?.setOnTouchListener(RecyclerTouchListener(this))
    }

    fun isHorizontalLayout(): Boolean {
        // False when there is no layout manager or it is not a LinearLayoutManager, as well as for
        // vertical layouts.
        return (layoutManager as? LinearLayoutManager)?.orientation == HORIZONTAL
    }

    /**
     * Does nothing if the edge is unchanged; reaching an edge where isStartOrEnd holds forces the
     * scrollbar and controls visible.
     */
    fun setScrollEdge(edge: EpisodeAdapter) {
        if (scrollEdge != edge) {
            scrollEdge = edge
            callbacks?.onScrollEdgeChanged(edge)

            if (edge.isStartOrEnd()) {
                setScrollbarVisible(true)
                setControlsVisible(true)
            }
        }
    }

    fun notifyVisibleRange() {
        // Either index can be -1 (RecyclerView.NO_POSITION) when no item is visible.
        val ltLayoutManager = layoutManager as? LinearLayoutManager ?: return

        callbacks?.onVisibleRangeChanged(
            startIndex = ltLayoutManager.findFirstVisibleItemPosition(),
            endIndex = ltLayoutManager.findLastVisibleItemPosition()
        )
    }

    fun updateSliderValue() {
        val layoutManager = layoutManager as? LinearLayoutManager ?: return
        // One-based last visible position: a last visible index of 9 gives 10. With nothing
        // visible, -1 + 1 = 0, which the next check rejects.
        val position = layoutManager.findLastVisibleItemPosition() + 1f

        if (position < 1f) return
        val slider = slider ?: return

        val valueFrom = slider.valueFrom
        val valueTo = slider.valueTo

        // Keeps the assigned value within valueFrom..valueTo, so positions outside the slider's
        // range are skipped.
        if (position > valueTo) return
        if (valueFrom > position) return

        // Set the value without the listener scrolling the list back
        slider.clearOnChangeListeners()
        slider.value = position
        slider.addOnChangeListener(sliderListener)
    }

    // Overrides
    override fun onTouchEvent(e: MotionEvent): Boolean {
        // The detector sees every event before RecyclerView does, and the view reports handled if
        // either one did.
        val result = gestureDetector.onTouchEvent(e)
        return super.onTouchEvent(e) || result
    }

    // Controls Management
    internal fun setScrollbarVisible(visible: Boolean) {
        if (isScrollbarShown != visible) {
            isScrollbarShown = visible

            scrollbar?.let { scrollbar ->
                val scrollSpan = computeVerticalScrollRange() - computeVerticalScrollExtent()
                val value = if (scrollSpan > 0) (100 * computeVerticalScrollOffset()).toFloat() / scrollSpan else 0f

                scrollbar.thumbView.isEnabled = visible

                // Showing resets the thumb offset and slides to 0; hiding slides right by the
                // scrollbar's width.
                val translateX = if (visible) {
                    scrollbar.setThumbOffset(value)
                    0
                } else scrollbar.width

                scrollbar.animate().translationX(translateX.toFloat()).setDuration(250).start()
            }

            // The built-in vertical scrollbar is enabled only while the custom one is hidden.
            setVerticalScrollBarEnabled(!visible)
        }
    }

    internal fun setControlsVisible(visible: Boolean) {
        if (areControlsShown != visible) {
            areControlsShown = visible
            // The slider is refreshed before the controls animate, so it shows the current
            // position when it appears.
            updateSliderValue()

            // Horizontal layouts fade the top and bottom views. Vertical ones slide the top view
            // up and the bottom view down by their own heights.
            if (isHorizontalLayout()) {
                topView?.let { fadeView(it, visible) }
            } else {
                topView?.let {
                    val translationY = if (visible) 0 else -it.height
                    it.animate().translationY(translationY.toFloat()).setDuration(250).start()
                }
            }

            if (isHorizontalLayout()) {
                bottomView?.let { fadeView(it, visible) }
            } else {
                bottomView?.let {
                    val translationY = if (visible) 0 else it.height
                    it.animate().translationY(translationY.toFloat()).setDuration(250).start()
                }
            }

            callbacks?.onControlsToggled(visible)
        }
    }

    /**
     * Called when the finger leaves the scrollbar thumb. Away from the start and end the scrollbar
     * hides, as it does when the list scrolls with no finger down.
     */
    fun onTouchUp() {
        if (!scrollEdge.isStartOrEnd()) {
            setScrollbarVisible(false)
        }
    }

    fun toggleControls(visible: Boolean) {
        // A blocked tap consumes the flag and leaves both scrollbar and controls unchanged.
        if (blockClick) {
            blockClick = false
            return
        }

        setScrollbarVisible(visible)
        setControlsVisible(visible)
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // Detaching from the old adapter first keeps it from moving the thumb or slider after the
        // swap.
        dataObserver?.let { observedAdapter?.unregisterAdapterDataObserver(it) }
        super.setAdapter(adapter)

        // Insertions and removals route to onChanged; range changes and moves keep
        // AdapterDataObserver's empty defaults and refresh nothing.
        dataObserver = object : AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                onChanged()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                onChanged()
            }

            override fun onChanged() {
                scrollbar?.let { scrollbar ->
                    val scrollSpan = computeVerticalScrollRange() - computeVerticalScrollExtent()
                    val value = if (scrollSpan > 0) (100 * computeVerticalScrollOffset()).toFloat() / scrollSpan else 0f
                    scrollbar.setThumbOffset(value)
                }
                updateSliderValue()
            }
        }.also { adapter?.registerAdapterDataObserver(it) }
        // Kept so the next setAdapter can unregister; with a null adapter the observer is built
        // but never registered.
        observedAdapter = adapter
    }
}
