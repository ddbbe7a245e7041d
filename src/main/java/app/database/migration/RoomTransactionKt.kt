package app.database.migration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Runs the block on the IO dispatcher without waiting for it
fun runTransaction(block: () -> Unit) {
    // GlobalScope ties the work to no lifecycle, so it outlives its caller.
    GlobalScope.launch(Dispatchers.IO) {
        block()
    }
}
