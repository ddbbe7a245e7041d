/*
 * Returns the init field of a WebInitialization; any other input fails the cast.
 */
package app.web.inject

import com.vellenor.domain.usecase.web.WebEffect

object FieldGetterLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val that: WebEffect.WebInitialization = p1 as WebEffect.WebInitialization
        return that.init
    }
}
