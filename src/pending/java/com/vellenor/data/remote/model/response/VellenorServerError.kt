package com.vellenor.data.remote.model.response

import androidx.annotation.StringRes

import com.vellenor.R

import jk.b_2

/**
 * Each constant carries the string resource shown for it. Many constants share
 * common_error_message, so the message alone cannot tell those cases apart.
 */
enum class VellenorServerError(@StringRes private val errorMessageResId: Int) {
    @b_2("90000") UNKNOWN(
        R.string.common_error_message
    ),

    /** 이메일 관련 에러 **/
    @b_2("90011") EMAIL_BLANK(R.string.error_email_empty),
    @b_2("90012") EMAIL_FORMAT(R.string.error_email_syntax),
    @b_2("90013") EMAIL_UNIQUE_PASSWORD(R.string.error_email_duplicate_password),

    /** 비밀번호 관련 에러 **/
    @b_2("90021") PASSWORD_BLANK(R.string.error_password_empty),
    @b_2("90022") PASSWORD_SIZE(R.string.error_password_char),
    @b_2("90023") PASSWORD_PATTERN(R.string.error_password_special),
    /**
     * Shares error_password_char with PASSWORD_SIZE, so both failures show the same text.
     */
    @b_2("90024") PASSWORD_MULTICHARSET(R.string.error_password_char),
    @b_2("90025") PASSWORD_EMAILLOCAL(R.string.sign_up_password_error_email),
    @b_2("90026") PASSWORD_CONSECUTIVEDIST(R.string.error_password_repeat_or_sequence),
    /**
     * Shares its message with PASSWORD_CONSECUTIVEDIST.
     */
    @b_2("90027") PASSWORD_REPEATDIGIT(R.string.error_password_repeat_or_sequence),

    /** 닉네임 관련 에러 **/
    @b_2("90031") NICKNAME_BLANK(R.string.error_nickname_empty),
    @b_2("90032") NICKNAME_SIZE(R.string.error_nickname_length),
    @b_2("90033") NICKNAME_PATTERN(R.string.error_nickname_char),
    @b_2("90034") NICKNAME_UNIQUE(R.string.error_nickname_duplicate),
    @b_2("90035") NICKNAME_BADWORD(R.string.error_nickname_ban),

    /** 인증번호 관련 에러 **/
    @b_2("90041") EMAIL_VERIFICATION_CODE_EXPIRED(R.string.sign_up_code_error_expired),
    @b_2("90042") EMAIL_VERIFICATION_CODE_UNMATCHED(R.string.sign_up_code_error_unmatched),
    @b_2("90043") PASSWORD_CHANGE_CODE_EXPIRED(
        R.string.common_error_message
    ),
    @b_2("90044") PASSWORD_CHANGE_CODE_UNMATCHED(
        R.string.common_error_message
    ),
    @b_2("90045") USER_ACCOUNT_LOCKED(R.string.user_account_lock),
    @b_2("90046") AUTH_REQUEST_RAPID(R.string.common_error_message),
    @b_2("90047") USER_NOT_FOUND(R.string.user_not_found),
    @b_2("90048") UN_AUTHORIZED(R.string.common_error_message),
    @b_2("90049") PASSWORD_RE_USED(
        R.string.error_password_equal
    ),

    /** 소셜 로그인 관련 에러 **/
    @b_2("90051") SOCIAL_PROVIDER_UNAUTHORIZED(R.string.common_error_message),
    @b_2("90052") SOCIAL_PROVIDER_UNKNOWN(R.string.common_error_message),
    @b_2("90053") SOCIAL_PROVIDER_RESPONSE_INVALID(R.string.common_error_message),
    @b_2("90054") SOCIAL_RESOURCE_ID_INVALID(R.string.common_error_message),
    @b_2("90055") SOCIAL_PROVIDER_EMAIL_BLANK(R.string.error_social_email_blank),

    /** 회원가입 관련 에러 **/
    @b_2("90058") BIRTH_DAY_UNDER_1900_YEAR(R.string.error_birth_day_under_1900_year),
    @b_2("90059") BIRTH_DAY_UNDER_14_YEARS_OLD(R.string.error_birth_day_under_14_years_old),

    /** 로그인 관련 에러 **/
    @b_2("90061") EMAIL_PASSWORD_SIGNIN_ONE_TIME_FAIL(
        R.string.email_password_sign_in_one_time_fail
    ),
    @b_2("90062") EMAIL_PASSWORD_SIGNIN_TWO_TIME_FAIL(
        R.string.email_password_sign_in_two_time_fail
    ),
    @b_2("90063") EMAIL_PASSWORD_SIGNIN_THREE_TIME_FAIL(
        R.string.email_password_sign_in_three_time_fail
    ),
    @b_2("90064") EMAIL_PASSWORD_SIGNIN_FOUR_TIME_FAIL(
        R.string.email_password_sign_in_four_time_fail
    ),

    /** 비밀번호 관련 에러 **/
    @b_2("90072") PASSWORD_CHANGE_CURRENT_PASSWORD_NOT_MATCHED(R.string.error_password_not_matched),

    /** 댓글 수정/삭제 에러 **/
    @b_2("90201") COMMENT_NOT_FOUND(R.string.common_error_message),
    @b_2("90206") COMMENT_MODIFY_HIDDEN(R.string.error_comment_modify_hidden),
    @b_2("90207") COMMENT_DELETED(R.string.error_comment_deleted),
    @b_2("90208") COMMENT_HIDDEN(R.string.error_comment_hidden),
    @b_2("90209") COMMENT_REPLY_DELETED(R.string.error_comment_reply_deleted),
    @b_2("90210") COMMENT_REPLY_HIDDEN(R.string.error_comment_reply_hidden),
    @b_2("90211") CUT_COMMENT_DELETED(R.string.common_error_message),
    @b_2("90212") CUT_COMMENT_HIDDEN(R.string.common_error_message),
    @b_2("90213") COMMENT_BLOCKED(R.string.common_error_message),
    @b_2("90214") COMMENT_REPLY_BLOCKED(R.string.common_error_message),

    /** 금지어 관련 에러 **/
    @b_2("90401") BAN_WORD(R.string.error_ban_word_format),

    /** 포스트 관련 에러 **/
    @b_2("90601") POST_BAD_WORD(R.string.error_ban_word_format),
    @b_2("90602") POST_TAG_LENGTH_INVALID(R.string.error_post_tag_length_invalid),
    @b_2("90603") POST_NOT_FOUND(R.string.error_post_not_found),
    @b_2("90604") POST_BLOCKED(R.string.error_post_blocked),
    @b_2("90607") POST_NOT_REGISTER(R.string.error_post_not_register),

    /** 이미지 에러 **/
    @b_2("90701") UNSUPPORTED_IMAGE_FILE(R.string.error_unsupported_image_file),

    /** 기타 에러 **/
    @b_2("90002") PAYLOAD_TOO_LARGE(R.string.error_payload_too_large),

    /** 팔로우 에러 **/
    @b_2("91001") FOLLOW_ALREADY(R.string.common_error_message),
    @b_2("91002") UNFOLLOW_ALREADY(R.string.common_error_message),
    @b_2("91003") FOLLOW_MAX_COUNT(R.string.common_error_message),

    /** 구매 관련 에러 **/
    @b_2("91211") COIN_VERIFY_RECEIPT_FAIL(R.string.common_error_message),
    @b_2("91212") COIN_PURCHASE_FAIL(R.string.common_error_message),
    @b_2("91213") COIN_PURCHASE_DUPLICATE(R.string.common_error_message),
    @b_2("91221") COIN_SHORTAGE(R.string.common_error_message),
    @b_2("91222") COIN_NOT_FOUND(R.string.common_error_message),
    @b_2("91223") COIN_FREE_ITEM(R.string.common_error_message),
    @b_2("91224") COIN_RENT_ITEM(R.string.common_error_message),
    @b_2("91225") COIN_NOT_RENT(R.string.common_error_message),
    @b_2("91226") SERVICE_CLOSED(R.string.common_error_message),


    /** 뷰어 열기 에러 **/
    @b_2("91241") EPISODE_ACCESS_EXPIRED(R.string.common_error_message)
    /**
     * Ordinals follow this declaration order, not the numeric strings. For example,
     * PAYLOAD_TOO_LARGE ("90002") is declared after UNSUPPORTED_IMAGE_FILE ("90701").
     */
    ;

    fun getErrorMessageResId(): Int = this.errorMessageResId

    /**
     * Lets `a..b` build an IntRange of ordinals, inclusive at both ends. Example: UNKNOWN is 0, so
     * EMAIL_BLANK..EMAIL_UNIQUE_PASSWORD gives 1..3. Adding, removing or reordering constants
     * shifts ordinals and silently changes every such range. If the left constant is declared
     * after the right one, the range is empty.
     */
    operator fun rangeTo(code: VellenorServerError): IntRange =
        IntRange(this.ordinal, code.ordinal)
}
