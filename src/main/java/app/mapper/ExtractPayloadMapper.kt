package app.mapper

import io.reactivex.rxjava3.functions.Function

/**
 * 즐겨찾기 버튼 클릭 이벤트에서 작품 구독 여부를 가져오기 위한 맵퍼
 */
object ExtractPayloadMapper : Function<ScreenAction.SetSubscribed, Boolean> {

    /**
     * @param subscribed 작품 구독 이벤트
     * @return 즐겨찾기 버튼 클릭에 따른 작품 구독 여부
     */
    override fun apply(subscribed: ScreenAction.SetSubscribed) = subscribed.subscribed
}
