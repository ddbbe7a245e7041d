/*
 * Reduces each SettingEvent.Empty to Unit for signOutSignal, after SignOutConsumer has run.
 */
package app.setting

import io.reactivex.rxjava3.functions.Function

object EmptyResultMapper : Function<SettingEvent.Empty, Unit> {

    override fun apply(t: SettingEvent.Empty) = Unit
}
