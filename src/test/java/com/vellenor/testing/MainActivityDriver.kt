package com.vellenor.testing

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialog.LoadingDialogFragment
import androidx.core.graphics.ColorUtils
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.vellenor.R
import com.vellenor.ui.account.shown
import com.vellenor.ui.activity.MainActivity
import com.vellenor.ui.episode.EpisodeFragment
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** MainActivity as a user starts it: from the launcher, or from a vellenor:// [link]. */
fun launchMain(link: String? = null): ActivityController<MainActivity> {
    val intent = link?.let {
        Intent(Intent.ACTION_VIEW, Uri.parse(it)).setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
    }
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
}

/** The splash's update offer (the stand-in reports a newer version), skipped as a reader skips it. */
fun skipUpdate() {
    val update = awaitValue { ShadowDialog.getLatestDialog() as? MaterialDialog }!!
    update.getActionButton(WhichButton.NEGATIVE).performClick()
}

val MainActivity.navController: NavController get() = Navigation.findNavController(this, R.id.navigation_fragment)

/** Waits until the activity shows a TextView with [text] (null after 10 s). */
fun MainActivity.awaitText(text: String): TextView? = awaitValue { window.decorView.findTextView(text) }

fun View.findTextView(text: String): TextView? = when (this) {
    is TextView -> takeIf { it.text?.toString() == text }
    is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findTextView(text) }
    else -> null
}

/** A finger through the window: down at (x, y) in the view, moved by (dx, dy) in ten steps, up. */
fun View.finger(x: Float = width / 2f, y: Float = height / 2f, dx: Float = 0f, dy: Float = 0f) {
    val at = IntArray(2).also { getLocationInWindow(it) }
    fun send(action: Int, step: Int) = MotionEvent.obtain(0, 10L * step, action, at[0] + x + dx * step / 10, at[1] + y + dy * step / 10, 0)
        .also { rootView.dispatchTouchEvent(it); it.recycle() }
    val steps = if (dx != 0f || dy != 0f) 10 else 0
    send(MotionEvent.ACTION_DOWN, 0)
    for (step in 1..steps) send(MotionEvent.ACTION_MOVE, step)
    send(MotionEvent.ACTION_UP, steps)
    shadowOf(Looper.getMainLooper()).idle()
}

/** The view inflated from [layout] (its root), if the tree holds one. */
fun View.findLayout(layout: Int): View? = takeIf { it.sourceLayoutResId == layout }
    ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findLayout(layout) } }

/** Types [text] as a soft keyboard does: a character at a time into the field that has the window's focus then. */
fun android.app.Activity.keyboard(text: String) = text.forEach { char ->
    val field = window.decorView.findFocus() ?: error("no field has the focus for '$char'")
    field.onCreateInputConnection(android.view.inputmethod.EditorInfo())!!.commitText(char.toString(), 1)
    shadowOf(Looper.getMainLooper()).idle()
}

/** The Back key through the window. */
fun MainActivity.pressBack() {
    for (action in listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP)) {
        window.decorView.dispatchKeyEvent(android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK))
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Back from a tab's screen: home shows, Back there only warns, and the next Back closes the app. */
fun MainActivity.backThroughHomeCloses() {
    onBackPressed()
    awaitValue { findViewById<View>(R.id.rv_main) }!!
    onBackPressed()
    org.junit.Assert.assertTrue("Back warns", ShadowToast.showedToast(getString(R.string.back_press_warning)))
    onBackPressed()
    org.junit.Assert.assertTrue("Back exits", isFinishing)
}

/** The colour of this view's background in its current state (0 with no plain colour drawn; a layer list's top layer). */
val View.backgroundColor: Int get() = background?.current.plainColor(drawableState)

private fun Drawable?.plainColor(state: IntArray): Int = when (this) {
    is GradientDrawable -> color?.getColorForState(state, 0) ?: 0
    is ColorDrawable -> color
    is LayerDrawable -> getDrawable(numberOfLayers - 1).plainColor(state)
    is MaterialShapeDrawable -> fillColor?.getColorForState(state, 0) ?: 0
    else -> 0
}

/** The colour drawn behind this view: the nearest opaque background up its parents, the window's last (0 with none). */
val View.colorBehind: Int get() = generateSequence(this) { it.parent as? View }.map { it.backgroundColor }.firstOrNull { Color.alpha(it) == 255 } ?: 0

/** The contrast of this text on its background (1 to 21, as WCAG counts it; 1 with no background drawn). */
val TextView.contrast: Double get() = if (backgroundColor == 0) 1.0 else ColorUtils.calculateContrast(currentTextColor, backgroundColor)

/** The viewer's cuts dragged to their end by finger (five drags of a third of the list at most). */
fun EpisodeFragment.dragToTheEnd() {
    val list = binding.rvEpisode
    repeat(5) { if (list.canScrollVertically(1)) list.finger(y = list.height / 2f, dy = -list.height / 3f) }
}

/** What the share sheet shares (the chooser's own intent) once the activity starts it; the activities started before it (the launch's permission request) are passed over. */
fun MainActivity.awaitShared(): Intent? {
    var chooser: Intent? = null
    waitFor { chooser = chooser ?: shadowOf(this).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER }; chooser != null }
    @Suppress("DEPRECATION")
    return chooser?.getParcelableExtra(Intent.EXTRA_INTENT)
}

/** The share's spinner (LoadingDialogFragment) if it is still there once it has had its time to close, else null. */
fun MainActivity.spinnerLeft(): androidx.fragment.app.Fragment? {
    waitFor { supportFragmentManager.findFragmentByTag(LoadingDialogFragment.tag) == null }
    return supportFragmentManager.findFragmentByTag(LoadingDialogFragment.tag)
}

/** The toolbar's binge button, by finger: binge reading on (the button selected), so the episode's end moves on by itself. */
fun EpisodeFragment.bingeOn() = awaitValue { view?.findViewById<View>(R.id.btn_binge)?.takeIf { it.isShown } }!!.let { it.finger(); waitFor { it.isSelected } }

/** From 101's end the viewer moves on to 102; Back shows 101 again, and it stays, no comment sheet opening by itself, for 3 s. */
fun MainActivity.backFromTheNextEpisodeShows101Shut() {
    fun shownEpisode() = (shown as? EpisodeFragment)?.takeIf { it.view != null }?.viewModel?.episodeRepository?.screenInfo?.value?.episodeId
    assertEquals("the viewer moves on to the next episode", 102L, awaitValue { shownEpisode()?.takeIf { it == 102L } })
    pressBack()
    assertEquals("Back shows episode 101", 101L, awaitValue { shownEpisode() })
    val until = System.currentTimeMillis() + 3_000
    waitFor { navController.currentDestination?.id != R.id.episodeFragment || System.currentTimeMillis() > until }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    assertEquals("no comment sheet opens by itself", R.id.episodeFragment, navController.currentDestination?.id)
    assertEquals("episode 101 stays", 101L, shownEpisode())
}

/** The first fragment of [type] in this manager's tree, child fragments included. */
fun <T : Fragment> FragmentManager.find(type: Class<T>): T? =
    fragments.firstNotNullOfOrNull { type.takeIf { t -> t.isInstance(it) }?.cast(it) ?: it.childFragmentManager.find(type) }
