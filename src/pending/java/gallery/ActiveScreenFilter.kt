package gallery

import nav.Screen

/**
 * Lets a screen event through only when it asks to open the camera.
 */
object ActiveScreenFilter : iu.j_2<Screen.Gallery> {
    override fun test(it: Screen.Gallery): Boolean {
        return it.openCamera
    }
}
