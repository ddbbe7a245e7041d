/*
 * Reader actions: a RalviVel click, either without an event or carrying an eventId.
 */
package app.reader

sealed class ReaderEvent {

    sealed class RalviVelClicked : ReaderEvent() {
        object EventEmpty : RalviVelClicked()
        data class Event(val eventId: Long) : RalviVelClicked()
    }
}
