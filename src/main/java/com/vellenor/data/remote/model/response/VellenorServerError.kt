/*
 * Maps the server's numeric error code strings to enum constants, and each constant to the string
 * resource shown to the user. Gson matches a JSON value against the @SerializedName on each
 * constant, so the constant names never appear in the JSON. Callers read the message through
 * getErrorMessageResId. The rangeTo operator turns two constants into an IntRange of their
 * ordinals, which follows declaration order rather than the numeric codes.
 */
package com.vellenor.data.remote.model.response

import androidx.annotation.StringRes

import com.vellenor.R

import com.google.gson.annotations.SerializedName

enum class VellenorServerError(@StringRes private val errorMessageResId: Int) {
    /**
     * UNKNOWN carries the generic message and is matched from code 90000 like any other constant;
     * nothing in this enum routes unrecognized codes to it.
     */
    @SerializedName("90000") UNKNOWN(
        R.string.common_error_message
    ),

    /** 이메일 관련 에러 **/
    @SerializedName("90011") EMAIL_BLANK(R.string.error_email_empty),
    @SerializedName("90012") EMAIL_FORMAT(R.string.error_email_syntax),
    @SerializedName("90013") EMAIL_UNIQUE_PASSWORD(R.string.error_email_duplicate_password),

    /** 비밀번호 관련 에러 **/
    @SerializedName("90021") PASSWORD_BLANK(R.string.error_password_empty),
    @SerializedName("90022") PASSWORD_SIZE(R.string.error_password_char),
    @SerializedName("90023") PASSWORD_PATTERN(R.string.error_password_special),
    /**
     * PASSWORD_SIZE and PASSWORD_MULTICHARSET share error_password_char, so the user sees the same
     * text for both, and editing that resource changes both messages.
     */
    @SerializedName("90024") PASSWORD_MULTICHARSET(R.string.error_password_char),
    @SerializedName("90025") PASSWORD_EMAILLOCAL(R.string.sign_up_password_error_email),
    @SerializedName("90026") PASSWORD_CONSECUTIVEDIST(R.string.error_password_repeat_or_sequence),
    /**
     * Codes 90026 and 90027 both resolve to error_password_repeat_or_sequence.
     */
    @SerializedName("90027") PASSWORD_REPEATDIGIT(R.string.error_password_repeat_or_sequence),

    /** 닉네임 관련 에러 **/
    @SerializedName("90031") NICKNAME_BLANK(R.string.error_nickname_empty),
    @SerializedName("90032") NICKNAME_SIZE(R.string.error_nickname_length),
    @SerializedName("90033") NICKNAME_PATTERN(R.string.error_nickname_char),
    @SerializedName("90034") NICKNAME_UNIQUE(R.string.error_nickname_duplicate),
    @SerializedName("90035") NICKNAME_BADWORD(R.string.error_nickname_ban),

    /** 인증번호 관련 에러 **/
    @SerializedName("90041") EMAIL_VERIFICATION_CODE_EXPIRED(R.string.sign_up_code_error_expired),
    @SerializedName("90042") EMAIL_VERIFICATION_CODE_UNMATCHED(R.string.sign_up_code_error_unmatched),
    /**
     * The two password-change code errors show the generic message, not the sign-up code messages
     * used just above.
     */
    @SerializedName("90043") PASSWORD_CHANGE_CODE_EXPIRED(
        R.string.common_error_message
    ),
    @SerializedName("90044") PASSWORD_CHANGE_CODE_UNMATCHED(
        R.string.common_error_message
    ),
    @SerializedName("90045") USER_ACCOUNT_LOCKED(R.string.user_account_lock),
    @SerializedName("90046") AUTH_REQUEST_RAPID(R.string.common_error_message),
    @SerializedName("90047") USER_NOT_FOUND(R.string.user_not_found),
    @SerializedName("90048") UN_AUTHORIZED(R.string.common_error_message),
    @SerializedName("90049") PASSWORD_RE_USED(
        R.string.error_password_equal
    ),

    /** 소셜 로그인 관련 에러 **/
    @SerializedName("90051") SOCIAL_PROVIDER_UNAUTHORIZED(R.string.common_error_message),
    /**
     * Social sign-in failures show the generic message, except a blank provider email, which has
     * its own text.
     */
    @SerializedName("90052") SOCIAL_PROVIDER_UNKNOWN(R.string.common_error_message),
    @SerializedName("90053") SOCIAL_PROVIDER_RESPONSE_INVALID(R.string.common_error_message),
    @SerializedName("90054") SOCIAL_RESOURCE_ID_INVALID(R.string.common_error_message),
    @SerializedName("90055") SOCIAL_PROVIDER_EMAIL_BLANK(R.string.error_social_email_blank),

    /** 회원가입 관련 에러 **/
    @SerializedName("90058") BIRTH_DAY_UNDER_1900_YEAR(R.string.error_birth_day_under_1900_year),
    @SerializedName("90059") BIRTH_DAY_UNDER_14_YEARS_OLD(R.string.error_birth_day_under_14_years_old),

    /** 로그인 관련 에러 **/
    @SerializedName("90061") EMAIL_PASSWORD_SIGNIN_ONE_TIME_FAIL(
        R.string.email_password_sign_in_one_time_fail
    ),
    @SerializedName("90062") EMAIL_PASSWORD_SIGNIN_TWO_TIME_FAIL(
        R.string.email_password_sign_in_two_time_fail
    ),
    @SerializedName("90063") EMAIL_PASSWORD_SIGNIN_THREE_TIME_FAIL(
        R.string.email_password_sign_in_three_time_fail
    ),
    @SerializedName("90064") EMAIL_PASSWORD_SIGNIN_FOUR_TIME_FAIL(
        R.string.email_password_sign_in_four_time_fail
    ),

    /** 비밀번호 관련 에러 **/
    @SerializedName("90072") PASSWORD_CHANGE_CURRENT_PASSWORD_NOT_MATCHED(R.string.error_password_not_matched),

    /** 댓글 수정/삭제 에러 **/
    @SerializedName("90201") COMMENT_NOT_FOUND(R.string.common_error_message),
    @SerializedName("90206") COMMENT_MODIFY_HIDDEN(R.string.error_comment_modify_hidden),
    @SerializedName("90207") COMMENT_DELETED(R.string.error_comment_deleted),
    @SerializedName("90208") COMMENT_HIDDEN(R.string.error_comment_hidden),
    @SerializedName("90209") COMMENT_REPLY_DELETED(R.string.error_comment_reply_deleted),
    @SerializedName("90210") COMMENT_REPLY_HIDDEN(R.string.error_comment_reply_hidden),
    /**
     * Deleted or hidden comments and replies get their own messages, but cut comments and blocked
     * comments and replies fall back to the generic one.
     */
    @SerializedName("90211") CUT_COMMENT_DELETED(R.string.common_error_message),
    @SerializedName("90212") CUT_COMMENT_HIDDEN(R.string.common_error_message),
    @SerializedName("90213") COMMENT_BLOCKED(R.string.common_error_message),
    @SerializedName("90214") COMMENT_REPLY_BLOCKED(R.string.common_error_message),

    /** 금지어 관련 에러 **/
    @SerializedName("90401") BAN_WORD(R.string.error_ban_word_format),

    /** 포스트 관련 에러 **/
    @SerializedName("90601") POST_BAD_WORD(R.string.error_ban_word_format),
    /**
     * POST_BAD_WORD above reuses error_ban_word_format from BAN_WORD, so both ban-word errors read
     * the same.
     */
    @SerializedName("90602") POST_TAG_LENGTH_INVALID(R.string.error_post_tag_length_invalid),
    @SerializedName("90603") POST_NOT_FOUND(R.string.error_post_not_found),
    @SerializedName("90604") POST_BLOCKED(R.string.error_post_blocked),
    @SerializedName("90607") POST_NOT_REGISTER(R.string.error_post_not_register),

    /** 이미지 에러 **/
    @SerializedName("90701") UNSUPPORTED_IMAGE_FILE(R.string.error_unsupported_image_file),

    /** 기타 에러 **/
    @SerializedName("90002") PAYLOAD_TOO_LARGE(R.string.error_payload_too_large),

    /** 팔로우 에러 **/
    @SerializedName("91001") FOLLOW_ALREADY(R.string.common_error_message),
    @SerializedName("91002") UNFOLLOW_ALREADY(R.string.common_error_message),
    @SerializedName("91003") FOLLOW_MAX_COUNT(R.string.common_error_message),

    /** 구매 관련 에러 **/
    @SerializedName("91211") COIN_VERIFY_RECEIPT_FAIL(R.string.common_error_message),
    /**
     * Every coin and purchase error through SERVICE_CLOSED shows the generic message.
     */
    @SerializedName("91212") COIN_PURCHASE_FAIL(R.string.common_error_message),
    @SerializedName("91213") COIN_PURCHASE_DUPLICATE(R.string.common_error_message),
    @SerializedName("91221") COIN_SHORTAGE(R.string.common_error_message),
    @SerializedName("91222") COIN_NOT_FOUND(R.string.common_error_message),
    @SerializedName("91223") COIN_FREE_ITEM(R.string.common_error_message),
    @SerializedName("91224") COIN_RENT_ITEM(R.string.common_error_message),
    @SerializedName("91225") COIN_NOT_RENT(R.string.common_error_message),
    @SerializedName("91226") SERVICE_CLOSED(R.string.common_error_message),


    /** 뷰어 열기 에러 **/
    @SerializedName("91241") EPISODE_ACCESS_EXPIRED(R.string.common_error_message)
    /**
     * The semicolon ends the constant list and is required because the enum declares functions
     * after it.
     */
    ;

    /**
     * Returns the resource id stored with the constant; it still has to be resolved through a
     * Context or Resources to get the text.
     */
    fun getErrorMessageResId(): Int = this.errorMessageResId

    /**
     * Backs the .. operator: A..B gives IntRange(A.ordinal, B.ordinal), so
     * EMAIL_PASSWORD_SIGNIN_ONE_TIME_FAIL..EMAIL_PASSWORD_SIGNIN_FOUR_TIME_FAIL is 32..35.
     * Ordinals follow declaration order, not codes: PAYLOAD_TOO_LARGE (90002) sits after
     * UNSUPPORTED_IMAGE_FILE (90701). Inserting or reordering constants shifts every later
     * ordinal. A reversed pair such as EMAIL_FORMAT..UNKNOWN gives 2..0, which is empty.
     */
    operator fun rangeTo(code: VellenorServerError): IntRange =
        IntRange(this.ordinal, code.ordinal)
}
