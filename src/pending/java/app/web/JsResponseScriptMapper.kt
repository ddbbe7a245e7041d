package app.web

import com.vellenor.domain.usecase.web.WebUseCase

class JsResponseScriptMapper(private val webUseCase: WebUseCase) : iu.i_2<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        // The string is spliced in unescaped, so it must already be a valid JavaScript expression.
        val responseString: String = t as String
        // Script handing the response to the page's JavaScript bridge.
        return with(webUseCase.appConfig) {
            "javascript:vellenorAndroid." + "responseAppInfo($responseString)" + ";"
        }
    }
}
