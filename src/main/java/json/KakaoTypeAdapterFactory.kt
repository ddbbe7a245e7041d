package json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.kakao.sdk.common.json.KakaoDateTypeAdapter
import com.kakao.sdk.common.json.KakaoEnumTypeAdapter
import java.util.Date

/**
 * Gson 전용 커스텀 TypeAdapter 를 제작하기 위한 [TypeAdapterFactory] 구현체.
 *
 * 카카오 SDK 에서 제작한 TypeAdapter 를 추가해 두었으나,
 * 필요한 Type 에 따라 TypeAdapter 를 같이 구현해 주도록 하자.
 */
internal class KakaoTypeAdapterFactory : TypeAdapterFactory {

    /**
     * Returning null lets Gson fall back to its other factories and built-in adapters for that
     * type.
     */
    override fun <T : Any> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // The match is on the exact class, so subclasses of Date fall through to the enum check
        // and then to null.
        return when (val rawType = type.rawType as Class<*>) {
            Date::class.java -> KakaoDateTypeAdapter() as TypeAdapter<T>
            else -> {
                when {
                    // Any enum type gets the enum adapter built for that specific class.
                    rawType.isEnum -> KakaoEnumTypeAdapter(rawType)
                    else -> null
                }
            }
        }
    }
}
