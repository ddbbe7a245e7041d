/*
 * Chooses LegacyFactory when the reflected SDK level is known and below 34, and ModernFactory
 * otherwise. The choice is final, so subclasses cannot override it.
 */
package app.compat

open class VersionAwareFactory : BaseFactory() {
    final override fun create(): Factory {
        val sdkVersion: Int? = SdkVersion.sdkInt
        // A null level, for example when the Build class is absent, falls through to
        // ModernFactory.
        return if (sdkVersion != null && sdkVersion < 34) {
            LegacyFactory()
        } else {
            ModernFactory()
        }
    }

    // Reads Build.VERSION.SDK_INT by reflection; null when it is missing or not positive.
    object SdkVersion {
        @JvmField
        val sdkInt: Int? = try {
            val versionClass: Class<*> = Class.forName("android.os.Build\$VERSION")
            val field = versionClass.getField("SDK_INT")
            when (val value = field.get(null)) {
                is Int -> value
                else -> null
            }
        } catch (ignored: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
