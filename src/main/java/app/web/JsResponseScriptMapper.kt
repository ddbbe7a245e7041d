package app.web

import com.vellenor.domain.usecase.web.WebUseCase

class JsResponseScriptMapper(private val webUseCase: WebUseCase) : io.reactivex.rxjava3.functions.Function<Any, String> {
    override fun apply(t: Any): String {
        // The string is spliced in unescaped, so it must already be a valid JavaScript expression.
        val responseString: String = t as String
        // Script handing the response to the page's JavaScript bridge.
        return with(webUseCase.appConfig) {
            "javascript:vellenorAndroid." + "responseAppInfo($responseString)" + ";"
        }
    }
}
