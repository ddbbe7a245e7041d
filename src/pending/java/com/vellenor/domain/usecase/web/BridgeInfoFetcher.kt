package com.vellenor.domain.usecase.web

import com.vellenor.data.local.entity.FetchBridgeInfo
import com.vellenor.data.local.entity.SetBridgeInfo

internal class BridgeInfoFetcher<T, R>(private val owner: WebUseCase) :
  iu.i_2<Pair<WebEvent.FetchAppInfo, WebEffect.WebUrl>, gu.j_2<String>> {

  override fun apply(
    t: Pair<WebEvent.FetchAppInfo, WebEffect.WebUrl>
  ): gu.j_2<String> {
    val (fetchAppInfo, webUrl) = t
    val fetchInfo = FetchBridgeInfo.of(fetchAppInfo.json)
    // Local is the only case handled, so this when must be exhaustive to compile and needs no else
    // branch.
    val fetchPayload = when (val payload = fetchInfo.payload) {
      is FetchBridgeInfo.Payload.Local -> payload
    }
    val key = fetchPayload.key
    val value =
      if (key == "accessToken") {
        WebUseCase.getTokenForHost(owner, webUrl.url)
      } else {
        owner.settingRepository.getSetting(key)
      }
    val setInfo = SetBridgeInfo(
      type = fetchInfo.type,
      payload = SetBridgeInfo.Payload.Local(key = key, value = value)
    )
    return gu.j_2.m(setInfo.toJson())
  }
}
