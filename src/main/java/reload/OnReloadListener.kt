package reload

/**
 * A screen that can load its content again on request.
 */
interface OnReloadListener {
    fun onReload()
}
