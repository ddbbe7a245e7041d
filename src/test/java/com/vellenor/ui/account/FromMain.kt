package com.vellenor.ui.account

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.vellenor.R
import com.vellenor.testing.awaitFirst
import com.vellenor.testing.awaitText
import com.vellenor.testing.awaitValue
import com.vellenor.testing.find
import com.vellenor.testing.finger
import com.vellenor.testing.navController
import com.vellenor.testing.skipUpdate
import com.vellenor.testing.waitFor
import com.vellenor.ui.activity.MainActivity
import org.robolectric.shadows.ShadowDialog

/** The screen the activity's host shows now. */
val MainActivity.shown: Fragment?
    get() = supportFragmentManager.findFragmentById(R.id.navigation_fragment)!!.childFragmentManager.primaryNavigationFragment

/** Waits until the host shows [destination] with its view made. */
fun MainActivity.awaitScreen(destination: Int): Fragment? {
    waitFor { navController.currentDestination?.id == destination && shown?.view != null }
    return shown?.takeIf { navController.currentDestination?.id == destination }
}

/** Home after the update offer, then its My page tab, tapped as a reader taps it: the shown my page. */
fun MainActivity.openMyPage(): com.vellenor.ui.mypage.MyPageFragment {
    skipUpdate()
    awaitValue { findViewById<android.view.View>(R.id.myPageFragment) }!!.performClick()
    return awaitValue { supportFragmentManager.find(com.vellenor.ui.mypage.MyPageFragment::class.java)?.takeIf { it.view != null } }!!
}

/** Taps the row or button that shows [text] (the nearest clickable view holding it). */
fun MainActivity.tap(text: String) {
    var view: View? = awaitText(text) ?: error("\"$text\" is not shown")
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    view!!.performClick()
}

/** The shown dialog that shows [text]; its positive button is [confirm]. */
fun awaitDialog(text: String): MaterialDialog? = awaitValue {
    ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().lastOrNull { it.isShowing && it.view.findText(text) != null }
}

fun MaterialDialog.confirm() = getActionButton(WhichButton.POSITIVE).performClick()

fun View.findText(text: String): TextView? = when (this) {
    is TextView -> takeIf { it.text?.toString()?.contains(text) == true }
    is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
    else -> null
}

/** The seed's reader signed in, with the account fetched and kept as the app's sign-in does. */
fun com.vellenor.testing.AppTest.signInReader() {
    signIn()
    component.imageLoader.get().fetchMe().awaitFirst()
}

/** Taps the Compose node (merged, as a user sees it) that shows [text] or has [role]. */
fun MainActivity.tapCompose(text: String? = null, role: androidx.compose.ui.semantics.Role? = null) {
    val node = awaitValue { composeNodes().firstOrNull { node ->
        val config = node.config
        config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick) &&
            !config.contains(androidx.compose.ui.semantics.SemanticsProperties.Disabled) &&
            (text == null || config.getOrElse(androidx.compose.ui.semantics.SemanticsProperties.Text) { emptyList() }.any { it.text.contains(text) }) &&
            (role == null || (config.contains(androidx.compose.ui.semantics.SemanticsProperties.Role) && config[androidx.compose.ui.semantics.SemanticsProperties.Role] == role))
    } } ?: error("no Compose node for $text $role")
    node.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
}

/** A finger on the top bar's back arrow: the shown screen's topmost Compose button. */
fun MainActivity.fingerTheArrow() {
    val arrow = composeNodes().filter { it.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Role) { null } == androidx.compose.ui.semantics.Role.Button }.minBy { it.boundsInWindow.top }
    window.decorView.finger(arrow.boundsInWindow.center.x, arrow.boundsInWindow.center.y)
}

/**
 * The Compose text node that shows [text] (null after the wait). Each look lets a frame pass (the
 * looper's clock stands still otherwise, and lazy lists lay out their rows only in a frame).
 */
fun MainActivity.awaitComposeText(text: String): androidx.compose.ui.semantics.SemanticsNode? = awaitValue {
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
    composeNodes().firstOrNull { node ->
        node.config.getOrElse(androidx.compose.ui.semantics.SemanticsProperties.Text) { emptyList() }.any { it.text.contains(text) }
    }
}

private fun MainActivity.composeNodes(): List<androidx.compose.ui.semantics.SemanticsNode> {
    fun roots(view: View): List<androidx.compose.ui.node.RootForTest> = when {
        view is androidx.compose.ui.node.RootForTest -> listOf(view)
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
    fun all(node: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> =
        listOf(node) + node.children.flatMap { all(it) }
    // Lays out what changed first, as a frame would (lazy lists place their rows only in a layout pass).
    return roots(window.decorView).onEach { it.measureAndLayoutForTest() }.flatMap { all(it.semanticsOwner.rootSemanticsNode) }
}
