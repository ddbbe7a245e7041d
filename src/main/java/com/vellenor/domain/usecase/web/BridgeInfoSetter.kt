/*
 * Stores a value sent by the web page: the JSON is parsed, and only a Local payload's key and
 * value are written to settings.
 */
package com.vellenor.domain.usecase.web

import com.vellenor.data.local.entity.SetBridgeInfo

internal class BridgeInfoSetter(private val owner: WebUseCase) : io.reactivex.rxjava3.functions.Function<WebEvent.SetAppInfo, Unit> {
  override fun apply(action: WebEvent.SetAppInfo): Unit {
    val setInfo = SetBridgeInfo.of(action.json)
    val payload = setInfo.payload
    if (payload is SetBridgeInfo.Payload.Local) {
      owner.settingRepository.setSetting(key = payload.key, value = payload.value)
    }
    return Unit
  }
}
