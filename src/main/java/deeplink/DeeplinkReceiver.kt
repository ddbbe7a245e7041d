package deeplink

/**
 * A screen that reloads its data when MainActivity receives a PICK_TITLE deep link while it is
 * shown.
 */
interface DeeplinkReceiver {
    fun networkRequest()
}
