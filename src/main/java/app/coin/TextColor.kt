package app.coin

import androidx.annotation.ColorRes
import com.vellenor.R

/**
 * Each entry holds only a color resource id. The actual color is resolved from resources, so it
 * can differ by configuration such as night mode.
 */
enum class TextColor(@ColorRes val resId: Int) {

/**
 Primary (Text/Background) : 가장 중요한 기본 요소를 위스 위한 전경 색 (콘텐츠)입니다.
 Secondary (Text/Background) : 두번째 중요한 요소를 위한 전경 색입니다.
 Tertiary (Text/Background) : 세변째 중요한 요소를 위한 전경 색 또는 배경이나 사용자 인터페이스 요소의 색을 구분하기 위한 색입니다.
 Enabled(Text/Background) : interactive elements and important informations.
 */

    PRIMARY(R.color.fg_primary),
    SECONDARY(R.color.fg_secondary),
    TERTIARY(R.color.fg_tertiary),
    QUATERNARY(R.color.fg_quaternary),
    DISABLED(R.color.fg_disabled),
    INVERSE(R.color.fg_inverse),

    ENABLED(R.color.fg_enabled),
    ENABLED_SECONDARY(R.color.fg_enabled_secondary),

    WARNING(R.color.fg_warning),

    EMPHASIS(R.color.fg_emphasis),
    FAVORITE(R.color.fg_favorite),
}
