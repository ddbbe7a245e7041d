/*
 * Holds a pending route, or marks that route as already consumed.
 */
package app.nav

sealed class ConsumableEvent {
    data class UnConsumed(val screen: Route) : ConsumableEvent()
    class ConsumedEvent : ConsumableEvent()
}
