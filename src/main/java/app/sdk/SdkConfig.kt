/*
 * Process-wide mutable SDK settings held in a singleton object. The lateinit properties must be
 * assigned before their first read, or Kotlin throws UninitializedPropertyAccessException;
 * debugMode starts false.
 */
package app.sdk

import com.kakao.sdk.common.model.ApplicationContextInfo
import com.kakao.sdk.common.model.ApprovalType
import com.kakao.sdk.common.model.ServerHosts

object SdkConfig {

    // ================================= SDK CONFIGURATION =================================

    enum class Flavor {
        KOTLIN, RX_KOTLIN
    }

    public lateinit var applicationContextInfo: ApplicationContextInfo

    public var debugMode = false

    public lateinit var approvalType: ApprovalType

    public lateinit var serverHosts: ServerHosts
}
