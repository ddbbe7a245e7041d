package core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import dialog.AlertBuilder

/**
 * Dismisses [dialog] when [owner] is destroyed, so it does not outlive its screen.
 */
fun bindDialogLifecycle(dialog: AlertBuilder, owner: LifecycleOwner) {
    owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) dialog.dismiss()
    })
}
