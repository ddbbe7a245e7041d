/*
 * Answers a web page's request for an app value: the request JSON is parsed, its key is resolved
 * to a value, and one SetBridgeInfo JSON string carrying the same type and key is emitted. The URL
 * paired with the request is used only for the access token.
 */
package com.vellenor.domain.usecase.web

import com.vellenor.data.local.entity.FetchBridgeInfo
import com.vellenor.data.local.entity.SetBridgeInfo

internal class BridgeInfoFetcher(private val owner: WebUseCase) :
  io.reactivex.rxjava3.functions.Function<Pair<WebEvent.FetchAppInfo, WebEffect.WebUrl>, io.reactivex.rxjava3.core.Observable<String>> {

  override fun apply(
    t: Pair<WebEvent.FetchAppInfo, WebEffect.WebUrl>
  ): io.reactivex.rxjava3.core.Observable<String> {
    val (fetchAppInfo, webUrl) = t
    val fetchInfo = FetchBridgeInfo.of(fetchAppInfo.json)
    // A when used as a value must be exhaustive, so Local is the only payload case this line
    // accepts.
    val fetchPayload = when (val payload = fetchInfo.payload) {
      is FetchBridgeInfo.Payload.Local -> payload
    }
    val key = fetchPayload.key
    // The access token depends on the page's host, so it comes from the owner per URL; every other
    // key is read from settings.
    val value =
      if (key == "accessToken") {
        owner.getTokenForHost(webUrl.url)
      } else {
        owner.settingRepository.getSetting(key)
      }
    val setInfo = SetBridgeInfo(
      type = fetchInfo.type,
      payload = SetBridgeInfo.Payload.Local(key = key, value = value)
    )
    return io.reactivex.rxjava3.core.Observable.just(setInfo.toJson())
  }
}
