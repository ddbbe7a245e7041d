/*
 * Builds the App header value once, when the object initializes.
 */
package api

import app.resources.ScreenUtils

object ApiConstants {
    @JvmField
    val USER_AGENT = "android/${ScreenUtils.getVersionName(false)}/ko_kr"
}
