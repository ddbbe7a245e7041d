/*
 * Gathers view and fragment helpers for chips, pressed state, fragment lookup, keyboard, toasts,
 * dialogs and IME insets. setWindowInsetsListener installs a decor-view listener that reports IME
 * visibility together with an offset from getImeInset. clearWindowInsetsListener removes that
 * listener again. Toasts share lastToast, so each new toast cancels the one before it.
 */
package app.extensions

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.resources.ScreenUtils
import app.widget.ChipView
import app.widget.ChipWithIconView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.chip.ChipGroup
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel

/**
 * Holds the most recently shown toast so the next showToast can cancel it; null until the first
 * toast.
 */
var lastToast: Toast? = null

/**
 * Read once, when this file's top-level properties are initialised; a later change in navigation
 * bar height is not picked up.
 */
val insetOffset = ScreenUtils.getNavigationBarHeight()

/**
 * Adds a leading #, so the name "news" is shown as "#news"; each tap calls onClickListener.
 */
fun ChipGroup.addHashtagChip(
    name: String,
    onClickListener: () -> Unit
) {
    val chipView = ChipView(context).apply {
        setName("#${name}")
        setOnClickListener { onClickListener() }
    }

    addView(chipView)
}

fun ChipGroup.addIconChip(
    name: String,
    imageUrl: String,
    shortcutAction: () -> Unit
) {
    val chipView = ChipWithIconView(context).apply {
        setName(name)
        setIcon(imageUrl)
        setOnClickListener { shortcutAction.invoke() }
    }

    addView(chipView)
}

/**
 * Sets the foreground state to pressed plus enabled, or clears it; a view without a foreground is
 * left untouched.
 */
fun View.setForegroundPressed(isPressed: Boolean) {
    if (isPressed) {
        foreground?.state =
            intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled)
    } else {
        foreground?.state = intArrayOf()
    }
}

/**
 * Goes from the primary navigation fragment to its first child, then at most one level deeper;
 * returns null if any step is missing.
 */
fun Fragment.getPrimaryChildFragment(): Fragment? {
    return activity?.supportFragmentManager?.primaryNavigationFragment
        ?.childFragmentManager?.fragments?.firstOrNull()
        ?.getFirstChildFragment()
}

/**
 * Returns the first child if there is one, otherwise the fragment itself; null stays null.
 */
fun Fragment?.getFirstChildFragment(): Fragment? {
    return if (this == null || childFragmentManager.fragments.isEmpty()) {
        this
    } else {
        childFragmentManager.fragments[0]
    }
}

fun View.hideKeyboard() {
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    inputMethodManager.hideSoftInputFromWindow(
        this.windowToken,
        0
    )
}

/**
 * Replaces any earlier insets listener on the decor view and returns the insets as received. Does
 * nothing when the fragment has no activity.
 */
fun Fragment.setWindowInsetsListener(
    isTransparentStatusBar: Boolean,
    consumeImeInsets: (Boolean, Float) -> Unit
) {
    activity
        ?.window
        ?.decorView
        ?.let { decorView ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                decorView.setOnApplyWindowInsetsListener { _, windowInsets ->
                    val isImeVisible =
                        windowInsets.isVisible(WindowInsets.Type.ime())

                    consumeImeInsets(
                        isImeVisible,
                        getImeInset(
                            isImeVisible,
                            windowInsets,
                            isTransparentStatusBar
                        )
                    )

                    windowInsets
                }
            } else {
                // Below R the IME counts as visible once its bottom inset exceeds the one measured on attach
                fun applyImeInsetsListener(initialImeInset: Int) {
                    decorView.setOnApplyWindowInsetsListener { view, windowInsets ->
                        val imeInset =
                            WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
                                .getInsets(WindowInsetsCompat.Type.ime())
                                .bottom

                        // With a baseline of 0, a keyboard inset of 840 means visible; a drop back
                        // to 0 means hidden.
                        val isImeVisible =
                            imeInset > initialImeInset

                        consumeImeInsets(
                            isImeVisible,
                            getImeInset(
                                isImeVisible,
                                windowInsets,
                                isTransparentStatusBar
                            )
                        )

                        windowInsets
                    }
                }

                // rootWindowInsets is only read once the view is attached, so a detached view
                // waits and takes its baseline on attach.
                if (decorView.isAttachedToWindow) {
                    applyImeInsetsListener(
                        WindowInsetsCompat.toWindowInsetsCompat(decorView.rootWindowInsets, null)
                            .getInsets(WindowInsetsCompat.Type.ime())
                            .bottom
                    )
                } else {
                    decorView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(
                            v: View
                        ) {
                            // Removes itself so the baseline is taken only on the first attach.
                            decorView.removeOnAttachStateChangeListener(
                                this
                            )

                            applyImeInsetsListener(
                                WindowInsetsCompat.toWindowInsetsCompat(
                                    decorView.rootWindowInsets,
                                    null
                                )
                                    .getInsets(WindowInsetsCompat.Type.ime())
                                    .bottom
                            )
                        }

                        override fun onViewDetachedFromWindow(v: View) {
                        }
                    })
                }
            }
        }
}

/**
 * Clears whatever insets listener the decor view has, including one set elsewhere.
 */
fun Fragment.clearWindowInsetsListener() {
    activity?.window?.decorView?.setOnApplyWindowInsetsListener(null)
}

fun <T : ViewDataBinding> T.withRootViewGroup(
    action: (ViewGroup) -> Unit
) {
    val view = root

    if (view is ViewGroup) {
        action(view)
    }
}

/**
 * The callback is given to both the negative button and cancel, so a back press and a button tap
 * reach the same code.
 */
fun MaterialDialog.showDialog(
    @StringRes title: Int? = null,
    text: String? = null,
    onDismissCallback: ((MaterialDialog) -> Unit)? = null
) {
    negativeButton(title, text, onDismissCallback)

    onDismissCallback?.also { callback ->
        onCancel { callback(this) }
    }
}

/**
 * If the system service can't be cast to InputMethodManager, showing the keyboard is skipped
 * without an error.
 */
fun AppCompatEditText.showKeyboardDelayed(
    delay: Long
) {
    // Always posted to the main looper, whatever the calling thread; delay is in milliseconds.
    // The field takes the focus first, so the keyboard types into it.
    Handler(Looper.getMainLooper()).postDelayed(
        { requestFocus(); (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(this, 0) },
        delay
    )
}

/**
 * Even with no delay the call is posted, so it runs after the main thread's current work.
 */
fun AppCompatEditText.showKeyboard() {
    showKeyboardDelayed(0)
}

fun LottieAnimationView.resetAnimation() {
    cancelAnimation()

    frame = 0
}

/**
 * Cancelling first means quick calls in a row show only the newest message, with no queue.
 */
fun Context.showToast(
    duration: Int,
    message: String
) {
    lastToast?.cancel()
    lastToast = Toast.makeText(this, message, duration)
    lastToast?.show()
}

fun Fragment.showFragmentToast(message: String) {
    context?.showToast(Toast.LENGTH_SHORT, message)
}

/**
 * While the IME is hidden, the offset is insetOffset with a transparent status bar and 0
 * otherwise.
 */
fun getImeInset(
    isImeVisible: Boolean,
    windowInsets: WindowInsets,
    isTransparentStatusBar: Boolean
): Float {
    if (!isImeVisible) {
        return if (isTransparentStatusBar) insetOffset else 0f
    }

    // With an insetOffset of 48 and an IME inset of 900, this gives 852, or 900 with a transparent
    // status bar.
    return WindowInsetsCompat
        .toWindowInsetsCompat(windowInsets, null)
        .getInsets(WindowInsetsCompat.Type.ime())
        .bottom - (if (!isTransparentStatusBar) insetOffset else 0f)
}
