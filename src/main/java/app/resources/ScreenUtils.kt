/*
 * Global holder of screen metrics and app version helpers. Every method except getVersionName
 * reads context, so that field must be assigned first; otherwise the lateinit access throws. The
 * bar heights are returned in pixels, read from platform dimens looked up by name, and fall back
 * to fixed dp values when a dimen is absent. The navigation bar height is also forced to 0 when
 * hardware keys exist or the bar is hidden.
 */
package app.resources

import android.content.Context
import android.provider.Settings
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.ViewConfiguration
import app.core.DimenUtil

object ScreenUtils {

    /**
     * Must be set once before use; BitmapLoader also reads it.
     */
    lateinit var context: Context

    fun getVersionName(full: Boolean): String {
        if (full) return "2.21.0.6245"
        // Keeps the first three dot-separated parts, so "2.21.0.6245" becomes "2.21.0".
        return "2.21.0.6245".split(".").subList(0, 3).joinToString(".")
    }

    fun dimenToDp(id: Int): Float {
        val res = context.resources
        // getDimension yields pixels, so dividing by density gives dp: 48px at density 2 returns
        // 24.
        return res.getDimension(id) / res.displayMetrics.density
    }

    fun getNavigationBarHeight(): Float {
        val resources = context.resources

        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")

        val menuKey = ViewConfiguration.get(context).hasPermanentMenuKey()

        val deviceKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)

        // A missing setting counts as a visible bar rather than an error.
        val hidden = try {
            Settings.Global.getInt(context.contentResolver, "navigationbar_hide_bar_enabled") != 0
        } catch (e: Settings.SettingNotFoundException) {
            false
        }

        // A height is reported only with no menu key, no hardware back key, a visible bar and an
        // existing dimen; otherwise 0.
        return if (!menuKey && !deviceKey && !hidden && id > 0) {
            resources.getDimensionPixelSize(id).toFloat()
        } else {
            0f
        }
    }

    fun getScreenHeight(): Int {
        val dm = context.resources.displayMetrics
        return dm.heightPixels
    }

    /**
     * JvmStatic lets Java call this directly on the class without INSTANCE.
     */
    @JvmStatic
    fun getScreenWidth(): Int {
        val dm = context.resources.displayMetrics
        return dm.widthPixels
    }

    fun getScreenWidthFloat(): Float {
        val dm = context.resources.displayMetrics
        return dm.widthPixels.toFloat()
    }

    fun getStatusBarHeight(): Float {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the dimen is absent, so the fixed 24dp value is used
        // instead.
        return if (id != 0) {
            context.resources.getDimensionPixelSize(id).toFloat()
        } else {
            DimenUtil.dp(24.0f)
        }
    }

    fun getActionBarHeight(): Float {
        val id = context.resources.getIdentifier("action_bar_size", "dimen", "android")
        return if (id != 0) {
            context.resources.getDimensionPixelSize(id).toFloat()
        } else {
            DimenUtil.dp(56.0f)
        }
    }
}
