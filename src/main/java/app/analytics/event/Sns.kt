package app.analytics.event

/**
 * The social channels whose names the SNS click log matches against the clicked link's name.
 */
enum class Sns {
    FACEBOOK,
    INSTAGRAM,
    YOUTUBE,
    NAVER,
    KAKAO
}
