package app.gson

import app.json.BannerResponseAdapter
import app.json.HomeResponseAdapter
import app.json.LocalDateAdapter
import app.json.LocalDateTimeAdapter
import app.json.ZenreRexResponseAdapter
import app.json.ZonedDateTimeAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.vellenor.data.remote.model.response.BannerResponse
import com.vellenor.data.remote.model.response.HomeResponse
import com.vellenor.data.remote.model.response.ZenreRexResponse
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime

/**
 * One shared Gson, safe to use from several threads. Each adapter replaces reflection for exactly
 * its registered class, not for subclasses.
 */
object GsonHolder {
    /**
     * LocalDate/LocalDateTime/ZonedDateTime 및 도메인 모델 어댑터를 일괄 등록한 Gson.
     * 직렬화 시 null 값도 유지한다.
     */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(LocalDate::class.java, LocalDateAdapter())
        .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeAdapter())
        .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeAdapter())
        //json TypeAdapters
        .registerTypeAdapter(BannerResponse::class.java, BannerResponseAdapter())
        .registerTypeAdapter(HomeResponse::class.java, HomeResponseAdapter())
        .registerTypeAdapter(ZenreRexResponse::class.java, ZenreRexResponseAdapter())
        .serializeNulls()
        .create()
}
