/*
 * Decorates text with at most one badge image chosen from a list of Badge types. The list overload
 * of textWithBadge picks a drawable by fixed precedence and delegates to the resource-id overload.
 * That overload loads the drawable through ScreenUtils.context, so the context must be set first,
 * and it places the image as a span over a leading character. The has* extensions on List<Badge>
 * answer the type checks used by textWithBadge and Visibility.
 */
package com.vellenor.data.local.entity

import android.text.SpannableStringBuilder
import android.text.Spanned

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.vellenor.R

import app.core.DimenUtil

import app.resources.ScreenUtils

import span.CenteredImageSpan

data class Badge(
    val type: Type
) {
    enum class Type {
        STICKER_TITLE_NEW,
        TITLE_NEW,
        TITLE_UPDATED,
        TITLE_PENDING,
        TITLE_CLOSE,
        EPISODE_NEW,
        INTERVIEW_NEW,
        BEST_COMMENT,
        SHORT_TITLE,
    }

    companion object {
        @JvmStatic
        fun textWithBadge(text: CharSequence, list: List<Badge>?): CharSequence {
            // A null list returns the text unchanged; an empty list ends the same way through the
            // else branch below.
            if (list == null) {
                return text
            }

            // When several badges are present, the first match wins: best comment, then new, then
            // pending, then close, and updated title, new episode and new interview share one
            // image. For example, TITLE_UPDATED plus TITLE_NEW shows badge_new, while
            // STICKER_TITLE_NEW and SHORT_TITLE select no image here.
            val drawableResId: Int? = when {
                list.hasBestComment() -> R.drawable.badge_best
                list.hasTitleNew() -> R.drawable.badge_new
                list.hasTitlePending() -> R.drawable.ic_badge_pending
                list.hasTitleClose() -> R.drawable.ic_badge_close
                list.hasTitleUpdate() || list.hasEpisodeNew() || list.hasInterviewNew() -> R.drawable.badge_up
                else -> null
            }

            return drawableResId?.let { textWithBadge(text, it) } ?: text
        }

        @JvmStatic
        fun textWithBadge(
            text: CharSequence,
            @DrawableRes drawableResId: Int
        ): CharSequence {
            // The !! operator throws if the id cannot be resolved to a drawable, and bounds are
            // set to the intrinsic size because the span draws within them.
            val drawable = ContextCompat.getDrawable(ScreenUtils.context, drawableResId)!!

            drawable.setBounds(
                0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight
            )

            // The first character is a placeholder replaced by the badge image
            val spannableStringBuilder = SpannableStringBuilder("\u6853")
                .append(text)

            // The span covers only index 0 to 1, the single leading character, so the original
            // text starts at index 1 and carries no span.
            spannableStringBuilder.setSpan(
                CenteredImageSpan(
                    drawable,
                    DimenUtil.toPx(0.5f).toInt(),
                    DimenUtil.toPxInt(3)
                ),
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            return spannableStringBuilder
        }
    }

    class Visibility {
        companion object {
            @JvmStatic
            fun stickerTitleNew(list: List<Badge>?): Boolean = when {
                list != null -> list.hasStickerTitleNew()
                else -> false
            }
        }
    }
}

/**
 * Each check uses any, so it is true if at least one badge has the type; duplicates change
 * nothing, and an empty list gives false.
 */
fun List<Badge>.hasBestComment(): Boolean = any { it.type == Badge.Type.BEST_COMMENT }

fun List<Badge>.hasEpisodeNew(): Boolean = any { it.type == Badge.Type.EPISODE_NEW }

fun List<Badge>.hasInterviewNew(): Boolean = any { it.type == Badge.Type.INTERVIEW_NEW }

fun List<Badge>.hasStickerTitleNew(): Boolean = any { it.type == Badge.Type.STICKER_TITLE_NEW }

fun List<Badge>.hasTitleClose(): Boolean = any { it.type == Badge.Type.TITLE_CLOSE }

fun List<Badge>.hasTitleNew(): Boolean = any { it.type == Badge.Type.TITLE_NEW }

fun List<Badge>.hasTitlePending(): Boolean = any { it.type == Badge.Type.TITLE_PENDING }

fun List<Badge>.hasTitleUpdate(): Boolean = any { it.type == Badge.Type.TITLE_UPDATED }
