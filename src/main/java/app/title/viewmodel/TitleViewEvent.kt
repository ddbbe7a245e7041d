/*
 * One event type, Reload, which the title view model emits to its reloadEvents holder.
 */
package app.title.viewmodel

// BindToState 용도
sealed class TitleViewEvent {
    class Reload : TitleViewEvent()
}
