/*
 * Persists a MotionLayout's transition progress in a ProgressViewModel so it survives view
 * recreation. Once the activity is created, the saved value snaps the layout to one end. A single
 * listener then writes each transition callback's progress back to the view model and relays the
 * callback to transitionListeners. onStop records the final position.
 */
package app.base

import android.os.Bundle
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.MotionLayout.TransitionListener
import androidx.databinding.ViewDataBinding
import viewmodel.ProgressViewModel

/**
 * Fragment that restores its [MotionLayout] progress from the view model, snapped to the end when
 * the saved progress is at least 0.5f and to the start otherwise, and keeps the view model's
 * progress in sync with the transition.
 */
abstract class MotionProgressFragment<VB : ViewDataBinding, VM : ProgressViewModel> : BaseFragment2<VB, VM>() {

    /**
     * [MotionLayout] that is observed for transition changes
     */
    abstract val motionLayout: MotionLayout

    /**
     * Extra listeners notified of every transition callback
     */
    val transitionListeners = ArrayList<TransitionListener>()

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A null progress skips the snap and leaves the layout at its own initial progress; a
        // saved 0.5f becomes 1.0f and a saved 0.3f becomes 0.0f.
        viewModel.progress.value?.let { progress ->
            if (progress >= 0.5f) {
                motionLayout.progress = 1.0f
            } else {
                motionLayout.progress = 0.0f
            }
        }
        // setTransitionListener replaces any earlier listener, so other code should register
        // through transitionListeners; a listener set directly on motionLayout would replace this
        // one or be replaced by it.
        motionLayout.setTransitionListener(object : TransitionListener {

            override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
                // Reads the layout's progress because this callback carries no progress argument.
                viewModel.progress.value = motionLayout.progress

                transitionListeners.forEach {
                    it.onTransitionStarted(motionLayout, startId, endId)
                }
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
                // The view model is updated before relaying, so extra listeners reading it see the
                // current value.
                viewModel.progress.value = progress

                transitionListeners.forEach {
                    it.onTransitionChange(motionLayout, startId, endId, progress)
                }
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                viewModel.progress.value = motionLayout.progress

                transitionListeners.forEach {
                    it.onTransitionCompleted(motionLayout, currentId)
                }
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
                viewModel.progress.value = progress

                transitionListeners.forEach {
                    it.onTransitionTrigger(motionLayout, triggerId, positive, progress)
                }
            }
        })
    }

    override fun onStop() {
        // Stored before super.onStop so the value restored in the next onActivityCreated matches
        // where the layout was left.
        viewModel.progress.value = motionLayout.progress

        super.onStop()
    }
}
