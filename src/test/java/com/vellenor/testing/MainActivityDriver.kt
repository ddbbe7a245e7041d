package com.vellenor.testing

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.vellenor.R
import com.vellenor.ui.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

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

/** The view inflated from [layout] (its root), if the tree holds one. */
fun View.findLayout(layout: Int): View? = takeIf { it.sourceLayoutResId == layout }
    ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findLayout(layout) } }
