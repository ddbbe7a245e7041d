/*
 * Ignores whatever it receives and stores the current local date-time as the ZenreRex last-update
 * time.
 */
package app.bottomnav

import java.time.LocalDateTime

class LastVisitRecorder(private val viewModel: BottomNavigationViewModel2) : io.reactivex.rxjava3.functions.Consumer<Any> {

    /**
     * `run { Unit }` discards the save call's return value, so accept returns Unit.
     */
    override fun accept(it: Any) = viewModel
        .zenreRexRepository
        .saveZenreRexLastUpdate(LocalDateTime.now())
        .run { Unit }

}
