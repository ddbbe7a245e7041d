/*
 * Three payload-free events a pick use case receives: Refresh, Add and Remove.
 */
package app.pick

sealed class PickEvent {

	class Refresh : PickEvent()

	class Add : PickEvent()

	class Remove : PickEvent()
}
